package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** One recharge amount. */
data class RechargeplanData(
    @SerializedName("amount") val amount: String? = null
)
