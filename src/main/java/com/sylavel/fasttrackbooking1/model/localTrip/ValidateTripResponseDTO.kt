package com.sylavel.fasttrackbooking1.model.localTrip

/** Server answer that no screen reads; it only names the response type. */
class ValidateTripResponseDTO
