package com.sylavel.fasttrackbooking1.model.corporateLogin

/** Server answer that no screen reads; it only names the response type. */
class CorporateLoginResponse
