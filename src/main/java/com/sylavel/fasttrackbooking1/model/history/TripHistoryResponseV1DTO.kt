package com.sylavel.fasttrackbooking1.model.history

/** Server answer that no screen reads; it only names the response type. */
class TripHistoryResponseV1DTO
