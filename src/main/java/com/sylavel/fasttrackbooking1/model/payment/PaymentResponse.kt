package com.sylavel.fasttrackbooking1.model.payment

/** Server answer that no screen reads; it only names the response type. */
class PaymentResponse
