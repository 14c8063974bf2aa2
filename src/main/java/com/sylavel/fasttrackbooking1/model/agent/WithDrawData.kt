package com.sylavel.fasttrackbooking1.model.agent

import com.google.gson.annotations.SerializedName

/** One withdrawal request of the agent: amount, status and date. */
data class WithDrawData(
    @SerializedName("withdrawamount") val withdrawamount: String? = null,
    @SerializedName("withdrawstatus") val withdrawstatus: String? = null,
    @SerializedName("withdrawdate") val withdrawdate: String? = null
)
