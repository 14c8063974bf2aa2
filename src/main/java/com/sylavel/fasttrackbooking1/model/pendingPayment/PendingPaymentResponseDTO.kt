package com.sylavel.fasttrackbooking1.model.pendingPayment

/** Server answer that no screen reads; it only names the response type. */
class PendingPaymentResponseDTO
