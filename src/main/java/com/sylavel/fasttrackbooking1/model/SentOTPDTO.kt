package com.sylavel.fasttrackbooking1.model

import com.google.gson.annotations.SerializedName

/** Answer to sendotp: status, message and the OTP the server sent. */
data class SentOTPDTO(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("otp") val otp: String? = null
)
