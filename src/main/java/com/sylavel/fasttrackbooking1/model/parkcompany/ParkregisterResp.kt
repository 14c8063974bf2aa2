package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** Answer to setFeederCustomerRegister. */
data class ParkregisterResp(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
