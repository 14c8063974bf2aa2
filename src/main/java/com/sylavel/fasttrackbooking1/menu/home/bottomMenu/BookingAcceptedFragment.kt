package com.sylavel.fasttrackbooking1.menu.home.bottomMenu

import com.sylavel.fasttrackbooking1.R

/**
 * Bottom sheet. Shown when a booking is accepted; param1, when given, replaces the layout's text.
 */
class BookingAcceptedFragment : MessageBottomSheetFragment(R.layout.fragment_booking_accepted)
