package com.sylavel.fasttrackbooking1.model.googleApi.placeDetails

/** Server answer that no screen reads; it only names the response type. */
class LocationGoogleResponse
