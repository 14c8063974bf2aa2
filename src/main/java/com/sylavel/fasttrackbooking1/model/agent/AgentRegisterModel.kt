package com.sylavel.fasttrackbooking1.model.agent

import com.google.gson.annotations.SerializedName

/** Answer to an agent application: status, message and the new agent's id. */
data class AgentRegisterModel(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("agentid") val agentid: String? = null
)
