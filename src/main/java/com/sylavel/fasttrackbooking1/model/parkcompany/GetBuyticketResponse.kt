package com.sylavel.fasttrackbooking1.model.parkcompany

/** Server answer that no screen reads; it only names the response type. */
class GetBuyticketResponse
