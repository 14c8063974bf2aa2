/*
 * Holds one decoded package price response, where Gson copies each JSON key named in
 * @SerializedName into the matching property. Every property is nullable and defaults to null, so
 * a key absent from the response reads as null rather than failing.
 */
package com.sylavel.fasttrackbooking1.model.getPrice._package

import com.google.gson.annotations.SerializedName
import com.sylavel.fasttrackbooking1.model.AdData

/**
 * Counts, distance, duration, surge percentage and cancel charge are typed String?, so callers
 * must parse them and handle null or non-numeric text. The data and banner_data lists may hold
 * null elements as well as being null. Some on/off values are String? rather than Boolean?.
 * polylineData is Any?, so Gson fills it with whatever generic map, list, string or number the
 * JSON holds, and callers must check its type before use.
 */
data class PackageResponseDTO(
    @SerializedName("bookingcnt") val bookingcnt: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val statusCode: String? = null,
    @SerializedName("coupon_code") val couponCode: String? = null,
    @SerializedName("data") val `data`: List<DataItem?>? = null,
    @SerializedName("banner_data") val bannerdata: List<AdData?>? = null,
    @SerializedName("distance") val distance: String? = null,
    @SerializedName("surge_percentage") val surgePercentage: String? = null,
    @SerializedName("ride_later") val rideLater: RideLater? = null,
    @SerializedName("couponid") val couponid: String? = null,
    @SerializedName("vehiclecnt") val vehiclecnt: String? = null,
    @SerializedName("isFranchise") val isFranchise: Boolean? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("polyline_ref_id") val polylineRefId: String? = null,
    @SerializedName("isonlinepayment") val isonlinepayment: Boolean? = null,
    @SerializedName("cancel_charge") val cancelCharge: String? = null,
    @SerializedName("prevBookingAvailable") val prevBookingAvailable: Boolean? = null,
    @SerializedName("service") val service: Boolean? = null,
    @SerializedName("showcoupon") val showcoupon: Boolean? = null,
    @SerializedName("show_cancel_popup") val showCancelPopup: String? = null,
    @SerializedName("couponMsg") val couponMsg: String? = null,
    @SerializedName("prevBookingMsg") val prevBookingMsg: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("branchNo") val branchNo: String? = null,
    @SerializedName("night_charge_message") val nightchargemessage: String? = null,
    @SerializedName("book_for_others") val bookforothers: String? = null,
    @SerializedName("booking_estimate_id") val booking_estimate_id: String? = null,
    @SerializedName("direct_booking_option_on_off") val directbookingoptiononoff: String? = null,
    @SerializedName("polyline_data") val polylineData: Any? = null
)
