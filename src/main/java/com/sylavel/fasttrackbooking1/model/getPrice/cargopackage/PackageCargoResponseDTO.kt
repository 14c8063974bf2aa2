package com.sylavel.fasttrackbooking1.model.getPrice.cargopackage

/** Server answer that no screen reads; it only names the response type. */
class PackageCargoResponseDTO
