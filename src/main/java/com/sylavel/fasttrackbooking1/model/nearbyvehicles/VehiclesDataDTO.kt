/*
 * Holds one vehicle entry from the reply's data list. Gson fills each property from the snake_case
 * key named in its annotation and leaves it null when that key is missing.
 */
package com.sylavel.fasttrackbooking1.model.nearbyvehicles

import com.google.gson.annotations.SerializedName

/**
 * Coordinates, distance and bearing all arrive as strings, so callers must parse them into numbers
 * and handle null or malformed text first.
 */
data class VehiclesDataDTO(

    @SerializedName("driver_id")
    val driverId: String? = null,

    @SerializedName("vehicle_id")
    val vehicleId: String? = null,

    @SerializedName("vehicle_lat")
    val vehiclelat: String? = null,

    @SerializedName("vehicle_long")
    val vehiclelong: String? = null,

    @SerializedName("distance")
    val distance: String? = null,

    @SerializedName("category_name")
    val categoryname: String? = null,

    @SerializedName("category_id")
    val categoryid: String? = null,

    @SerializedName("bearing")
    val bearing: String? = null,

    @SerializedName("category_image")
    val categoryimage: String? = null,

    )
