package com.sylavel.fasttrackbooking1.model.getPrice.local

import com.google.gson.annotations.SerializedName

/** An offer shown before booking: showOffer is "true" to show it. */
data class OfferData(
    @SerializedName("showOffer") val showOffer: String? = null,
    @SerializedName("offerMessage") val offerMessage: String? = null,
    @SerializedName("couponCode") val couponCode: String? = null
)
