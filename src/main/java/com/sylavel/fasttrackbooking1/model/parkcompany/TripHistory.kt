package com.sylavel.fasttrackbooking1.model.parkcompany

import com.google.gson.annotations.SerializedName

/** One feeder ticket or recharge in the customer's history. */
data class TripHistory(
    @SerializedName("category") val category: String? = null,
    @SerializedName("ticketviewmode") val ticketviewmode: String? = null,
    @SerializedName("ticketurl") val ticketurl: String? = null,
    @SerializedName("grandtotalamount") val grandtotalamount: String? = null,
    @SerializedName("passengercount") val passengercount: String? = null,
    @SerializedName("createdat") val createdat: String? = null,
    @SerializedName("transactionid") val transactionid: String? = null,
    @SerializedName("transactionexpiredate") val transactionexpiredate: String? = null,
    @SerializedName("ticketstatus") val ticketstatus: String? = null
)
