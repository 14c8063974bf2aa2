package com.sylavel.fasttrackbooking1.model.getPrice._package

import com.google.gson.annotations.SerializedName

/** One package with its vehicles. */
data class DataItem(
    @SerializedName("packageId") val packageId: String? = null,
    @SerializedName("packageName") val packageName: String? = null,
    @SerializedName("vehicle") val vehicle: List<VehicleItem>? = null
)
