/*
 * Holds the fields of one booking request and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens every field into a Parcel in declaration order, and the
 * Parcel constructor reads them back in exactly that order. The CREATOR companion is what the
 * platform calls to rebuild instances and arrays. Adding, removing or reordering a field means
 * changing the constructor and writeToParcel in the same way.
 */
package com.sylavel.fasttrackbooking1.model.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable and defaults to null, so a request can be built with only the fields
 * that are known.
 */
data class BookingRequestDTO(
    val bookingType: String? = null,
    val bookedBy: String? = null,
    val rideType: String? = null,
    val bookingtime: String? = null,
    val tripdays: String? = null,
    val dropTime: String? = null,
    val customerId: String? = null,
    val cabCat: String? = null,
    val price: String? = null,
    val actualprice: String? = null,
    val phone: String? = null,
    val paymode: String? = null,
    val coupon: String? = null,
    val couponid: String? = null,
    val packageId: String? = null,
    val isFranchise: Boolean? = null,
    val vehicleName: String? = null,
    val eta: String? = null,
    val polyline_ref_id: String? = null,
    val passenger_mobile_number: String? = null,
    val booking_estimate_id: String? = null,
    val bookanyoption:Boolean? = null,
    val bannerId: String? = null,
    val agentId: String? = null,
    val agentoption: String? = null,
    val agentamount: String? = null
): Parcelable {
    /**
     * Reads values strictly by position, so each read must line up with the matching write. A
     * nullable Boolean takes one int as a presence flag and, only when that flag is non-zero, a
     * second int for the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,  // Handle null
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,  // Handle null
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * flags is not used; every field is written the same way whatever flags is.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingType)
        parcel.writeString(bookedBy)
        parcel.writeString(rideType)
        parcel.writeString(bookingtime)
        parcel.writeString(tripdays)
        parcel.writeString(dropTime)
        parcel.writeString(customerId)
        parcel.writeString(cabCat)
        parcel.writeString(price)
        parcel.writeString(actualprice)
        parcel.writeString(phone)
        parcel.writeString(paymode)
        parcel.writeString(coupon)
        parcel.writeString(couponid)
        parcel.writeString(packageId)
        // Example: null writes just 0, so the reader returns null. false writes 1 then 0, and true
        // writes 1 then 1.
        if (isFranchise == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFranchise) 1 else 0)
        }
        parcel.writeString(vehicleName)
        parcel.writeString(eta)
        parcel.writeString(polyline_ref_id)
        parcel.writeString(passenger_mobile_number)
        parcel.writeString(booking_estimate_id)
        // Uses the same two-int encoding as isFranchise, placed between booking_estimate_id and
        // bannerId.
        if (bookanyoption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (bookanyoption) 1 else 0)
        }
        parcel.writeString(bannerId)
        parcel.writeString(agentId)
        parcel.writeString(agentoption)
        parcel.writeString(agentamount)

    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static CREATOR field when it rebuilds a
     * BookingRequestDTO from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BookingRequestDTO> {
        override fun createFromParcel(parcel: Parcel): BookingRequestDTO {
            return BookingRequestDTO(parcel)
        }

        /**
         * The slots stay null; the platform fills them afterwards.
         */
        override fun newArray(size: Int): Array<BookingRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
