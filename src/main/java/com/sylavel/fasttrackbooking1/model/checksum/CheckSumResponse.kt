package com.sylavel.fasttrackbooking1.model.checksum

/** Server answer that no screen reads; it only names the response type. */
class CheckSumResponse
