package com.sylavel.fasttrackbooking1.model.agent

/** Server answer that no screen reads; it only names the response type. */
class Agentbankupidetailslist
