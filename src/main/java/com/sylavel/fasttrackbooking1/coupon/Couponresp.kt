package com.sylavel.fasttrackbooking1.coupon

/** Server answer that no screen reads; it only names the response type. */
class Couponresp
