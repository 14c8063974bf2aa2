/*
 * Holds the per-category times from the reply's category_time object. Gson matches only these five
 * case-sensitive keys and drops any other category name.
 */
package com.sylavel.fasttrackbooking1.model.nearbyvehicles

import com.google.gson.annotations.SerializedName

data class VehiclesTimeDataDTO(

    @SerializedName("Sedan")
    val Sedan: String? = null,

    @SerializedName("Hatchback")
    val Hatchback: String? = null,

    @SerializedName("SUV")
    val SUV: String? = null,

    @SerializedName("Innova")
    val Innova: String? = null,

    @SerializedName("Auto")
    val Auto: String? = null,

    )
