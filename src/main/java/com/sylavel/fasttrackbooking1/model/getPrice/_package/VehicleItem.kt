package com.sylavel.fasttrackbooking1.model.getPrice._package

import com.google.gson.annotations.SerializedName

/** One vehicle of a package with its fare and time. */
data class VehicleItem(
    @SerializedName("rideLaterExtraCharge") val rideLaterExtraCharge: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("discount") val discount: String? = null,
    @SerializedName("discountprice") val discountprice: String? = null,
    @SerializedName("categoryTime") val categoryTime: String? = null,
    @SerializedName("vehicleId") val vehicleId: String? = null,
    @SerializedName("vehicleImage") val vehicleImage: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("vehicleName") val vehicleName: String? = null,
    @SerializedName("nocablabel") val nocablabel: String? = null,
    @SerializedName("advancebookingdefaulttime") val advancebookingdefaulttime: String? = null
)
