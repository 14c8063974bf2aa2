package com.sylavel.fasttrackbooking1.model.booking

import com.google.gson.annotations.SerializedName

/** Answer to bookaride: status ("failed" on failure), message and request id. */
data class BookingResponseDTO(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("reqId") val reqId: String? = null
)
