package com.sylavel.fasttrackbooking1.model.couponValidate

import com.google.gson.annotations.SerializedName

/** Answer to couponcodevalidation: status "success" for a valid code. */
data class CouponValidateResponse(
    @SerializedName("status") val status: String? = null
)
