package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** A plain answer carrying only a status. */
data class SimpleDataRes(
    @SerializedName("status") val status: String? = null
)
