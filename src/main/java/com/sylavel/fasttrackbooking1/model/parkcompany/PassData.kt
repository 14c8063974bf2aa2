package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** One pass on sale, with the rides and expiry the customer still holds of it. */
data class PassData(
    @SerializedName("passid") val passid: String? = null,
    @SerializedName("passtype") val passtype: String? = null,
    @SerializedName("passname") val passname: String? = null,
    @SerializedName("passamount") val passamount: String? = null,
    @SerializedName("passrides") val passrides: String? = null,
    @SerializedName("passdays") val passdays: String? = null,
    @SerializedName("passusagecount") val passusagecount: String? = null,
    @SerializedName("passexpiredate") val passexpiredate: String? = null
)
