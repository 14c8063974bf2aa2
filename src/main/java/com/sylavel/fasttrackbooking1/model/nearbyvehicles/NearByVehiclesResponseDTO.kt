/*
 * Gson fills these fields from the nearby-vehicles reply: the status envelope, a list of
 * VehiclesDataDTO entries, the lowest time, and per-category times nested as VehiclesTimeDataDTO.
 * Any JSON key that is absent leaves its field null.
 */
package com.sylavel.fasttrackbooking1.model.nearbyvehicles

import com.google.gson.annotations.SerializedName

data class NearByVehiclesResponseDTO(
    @SerializedName("status_code")
    val statusCode: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: List<VehiclesDataDTO>? = null,

    @SerializedName("lowest_time")
    val lowesttime :String? = null,

    @SerializedName("category_time")
    val dataVehiclesTime: VehiclesTimeDataDTO? = null,


)
