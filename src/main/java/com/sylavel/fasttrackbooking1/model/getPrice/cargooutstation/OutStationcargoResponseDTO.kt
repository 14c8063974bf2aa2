package com.sylavel.fasttrackbooking1.model.getPrice.cargooutstation

/** Server answer that no screen reads; it only names the response type. */
class OutStationcargoResponseDTO
