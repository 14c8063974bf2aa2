package com.sylavel.fasttrackbooking1.model.trackDriver

/** Server answer that no screen reads; it only names the response type. */
class TrackDriverResponseDTO
