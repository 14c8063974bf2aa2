package com.sylavel.fasttrackbooking1.model

/** Server answer that no screen reads; it only names the response type. */
class AdData
