package com.sylavel.fasttrackbooking1.adapters

/**
 * The scanner's package vehicle list: the same rows as VehiclePackageListAdvanceAdapter.
 */
typealias VehiclePackageListAdapter = VehiclePackageListAdvanceAdapter
