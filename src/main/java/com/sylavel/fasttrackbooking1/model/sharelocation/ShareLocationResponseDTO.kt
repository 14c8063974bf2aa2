package com.sylavel.fasttrackbooking1.model.sharelocation

/** Server answer that no screen reads; it only names the response type. */
class ShareLocationResponseDTO
