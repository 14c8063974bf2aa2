package com.sylavel.fasttrackbooking1.model.placelatlog

/** Server answer that no screen reads; it only names the response type. */
class PlaceLatLogResponse
