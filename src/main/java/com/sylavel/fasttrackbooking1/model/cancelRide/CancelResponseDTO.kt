package com.sylavel.fasttrackbooking1.model.cancelRide

/** Server answer that no screen reads; it only names the response type. */
class CancelResponseDTO
