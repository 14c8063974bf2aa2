package com.sylavel.fasttrackbooking1.model.agent

import com.google.gson.annotations.SerializedName

/** The agent's saved bank account. */
data class AgentBankData(
    @SerializedName("agentbankname") val agentbankname: String? = null,
    @SerializedName("agentaccno") val agentaccno: String? = null,
    @SerializedName("agentbranch") val agentbranch: String? = null,
    @SerializedName("agentifsc") val agentifsc: String? = null,
    @SerializedName("agentbeneficiaryname") val agentbeneficiaryname: String? = null
)
