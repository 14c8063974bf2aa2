package com.sylavel.fasttrackbooking1.model.login

import com.google.gson.annotations.SerializedName

/** Answer to login: status, message and the ids of the customer (and agent, if any). */
data class LoginResponseDTO(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("agentId") val agentId: String? = null
)
