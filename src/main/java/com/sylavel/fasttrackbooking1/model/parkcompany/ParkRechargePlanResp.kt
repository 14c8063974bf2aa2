package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** Answer to getFeederCustomerRechargePlan: the recharge amounts offered. */
data class ParkRechargePlanResp(
    @SerializedName("status") val status: String? = null,
    @SerializedName("rechargeplanData") val rechargeplanData: List<RechargeplanData?>? = null
)
