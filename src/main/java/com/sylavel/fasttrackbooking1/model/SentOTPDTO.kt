package com.sylavel.fasttrackbooking1.model

import com.google.gson.annotations.SerializedName

/** Answer to sendotp: status and message; the OTP itself goes only to the mobile. */
data class SentOTPDTO(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
