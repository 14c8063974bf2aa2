package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** Answer to setFeederCustomerRecharge: the payment session and order. */
data class ParkRechargeResp(
    @SerializedName("status") val status: String? = null,
    @SerializedName("sessionId") val sessionId: String? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("message") val message: String? = null
)
