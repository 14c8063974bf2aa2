package com.sylavel.fasttrackbooking1.model.version

/** Server answer that no screen reads; it only names the response type. */
class VersionCheckResponse
