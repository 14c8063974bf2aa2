package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** A company within a park. */
data class CompanyData(
    @SerializedName("companyname") val companyname: String? = null,
    @SerializedName("companyId") val companyId: String? = null
)
