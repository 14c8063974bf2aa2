package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** Answer to FeederservicePasslist: the passes on sale. */
data class FeederservicepasslistRes(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("passData") val passData: List<PassData?>? = null
)
