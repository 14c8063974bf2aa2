package com.sylavel.fasttrackbooking1.model.rating

/** Server answer that no screen reads; it only names the response type. */
class CommonUpdateResponse
