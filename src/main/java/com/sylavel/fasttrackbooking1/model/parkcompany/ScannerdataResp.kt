package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** Answer to setFeederPayment: the ticket page on success. */
data class ScannerdataResp(
    @SerializedName("status") val status: String? = null,
    @SerializedName("ticketurl") val ticketurl: String? = null,
    @SerializedName("message") val message: String? = null
)
