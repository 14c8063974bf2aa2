package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** A park with its companies (the nested parkData). */
data class ParkData(
    @SerializedName("parkname") val parkname: String? = null,
    @SerializedName("parkId") val parkId: String? = null,
    @SerializedName("parkData") val parkData: List<CompanyData?>? = null
)
