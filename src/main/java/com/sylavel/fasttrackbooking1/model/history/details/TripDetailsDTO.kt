package com.sylavel.fasttrackbooking1.model.history.details

/** Server answer that no screen reads; it only names the response type. */
class TripDetailsDTO
