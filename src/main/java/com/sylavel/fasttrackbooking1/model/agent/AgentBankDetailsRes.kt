package com.sylavel.fasttrackbooking1.model.agent

import com.google.gson.annotations.SerializedName

/** Answer to AgentBankDetails, with the bank fields as saved. */
data class AgentBankDetailsRes(
    @SerializedName("statuscode") val statuscode: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: AgentBankData? = null
)
