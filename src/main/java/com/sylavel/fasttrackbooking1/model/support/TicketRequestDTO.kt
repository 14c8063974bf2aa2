package com.sylavel.fasttrackbooking1.model.support

/** Server answer that no screen reads; it only names the response type. */
class TicketRequestDTO
