package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** Answer to getFeederserviceBuyticket: the rides and expiry of the bought pass. */
data class GetBuyticketResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("passusagecount") val passusagecount: String? = null,
    @SerializedName("passexpiredate") val passexpiredate: String? = null
)
