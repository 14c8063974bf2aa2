package com.sylavel.fasttrackbooking1.model.agent

import com.google.gson.annotations.SerializedName

/** Answer to AgentDetails: agent is 0 for a customer who is not yet an agent. */
data class AgentDetailsRes(
    @SerializedName("statuscode") val statuscode: String? = null,
    @SerializedName("agent") val agent: Int? = null,
    @SerializedName("agentbankdetailsavailable") val agentbankdetailsavailable: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("agentdetails") val agentdetails: AgentDetails? = null
)
