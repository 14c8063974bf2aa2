package com.sylavel.fasttrackbooking1.model.getPrice._package

/** Server answer that no screen reads; it only names the response type. */
class RideLater
