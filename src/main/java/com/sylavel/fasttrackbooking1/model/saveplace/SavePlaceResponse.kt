package com.sylavel.fasttrackbooking1.model.saveplace

/** Server answer that no screen reads; it only names the response type. */
class SavePlaceResponse
