package com.sylavel.fasttrackbooking1.model.favourite

/** Server answer that no screen reads; it only names the response type. */
class SimpleResponseDTO
