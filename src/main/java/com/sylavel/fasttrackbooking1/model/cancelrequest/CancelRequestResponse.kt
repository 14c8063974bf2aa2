package com.sylavel.fasttrackbooking1.model.cancelrequest

/** Server answer that no screen reads; it only names the response type. */
class CancelRequestResponse
