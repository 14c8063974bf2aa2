package com.sylavel.fasttrackbooking1.model.getPrice.outStation

/** Server answer that no screen reads; it only names the response type. */
class OutStationResponseDTO
