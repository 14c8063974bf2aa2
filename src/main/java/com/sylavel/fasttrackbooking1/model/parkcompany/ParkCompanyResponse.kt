package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** Answer to getParkCompanyData: the feeder customer, parks and trip history. */
data class ParkCompanyResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("supportemail") val supportemail: String? = null,
    @SerializedName("supportnumber") val supportnumber: String? = null,
    @SerializedName("imageurl") val imageurl: String? = null,
    @SerializedName("userregisterstatus") val userregisterstatus: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("mobno") val mobno: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("walletbalance") val walletbalance: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("feederstatusurl") val feederstatusurl: String? = null,
    @SerializedName("customerparkid") val customerparkid: String? = null,
    @SerializedName("customercompanyid") val customercompanyid: String? = null,
    @SerializedName("parkData") val parkData: List<ParkData?>? = null,
    @SerializedName("tripHistory") val tripHistory: List<TripHistory?>? = null
)
