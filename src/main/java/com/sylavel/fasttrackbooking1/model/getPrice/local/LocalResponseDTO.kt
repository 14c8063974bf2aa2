package com.sylavel.fasttrackbooking1.model.getPrice.local

import com.google.gson.annotations.SerializedName

/** Answer to getprice for a local trip: the vehicles and an optional offer. */
data class LocalResponseDTO(
    @SerializedName("statusCode") val statusCode: String? = null,
    @SerializedName("offerData") val offerData: OfferData? = null,
    @SerializedName("service") val service: Boolean? = null,
    @SerializedName("showCancelPopup") val showCancelPopup: String? = null,
    @SerializedName("cancelCharge") val cancelCharge: String? = null,
    @SerializedName("data") val data: List<LocalDataItem>? = null,
    @SerializedName("branchNo") val branchNo: String? = null
)
