package com.sylavel.fasttrackbooking1.model.agent

import com.google.gson.annotations.SerializedName

/** The agent's profile, bank and UPI status, earnings and withdrawals. */
data class AgentDetails(
    @SerializedName("agentid") val agentid: String? = null,
    @SerializedName("agentname") val agentname: String? = null,
    @SerializedName("agentemail") val agentemail: String? = null,
    @SerializedName("agentphone") val agentphone: String? = null,
    @SerializedName("agentbalance") val agentbalance: String? = null,
    @SerializedName("agentbankstatus") val agentbankstatus: String? = null,
    @SerializedName("agentupiidstatus") val agentupiidstatus: String? = null,
    @SerializedName("agentbeneficiaryname") val agentbeneficiaryname: String? = null,
    @SerializedName("agentbankname") val agentbankname: String? = null,
    @SerializedName("agentaccno") val agentaccno: String? = null,
    @SerializedName("agentbranch") val agentbranch: String? = null,
    @SerializedName("agentifsc") val agentifsc: String? = null,
    @SerializedName("withdrawaldetails") val withdrawaldetails: List<WithDrawData>? = null,
    @SerializedName("currentmonthbookingamount") val currentmonthbookingamount: String? = null,
    @SerializedName("lastmonthbookingamount") val lastmonthbookingamount: String? = null,
    @SerializedName("overallbookingamount") val overallbookingamount: String? = null
)
