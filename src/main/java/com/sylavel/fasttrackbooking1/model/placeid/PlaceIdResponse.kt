package com.sylavel.fasttrackbooking1.model.placeid

/** Server answer that no screen reads; it only names the response type. */
class PlaceIdResponse
