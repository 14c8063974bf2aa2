package com.sylavel.fasttrackbooking1.menu.home.bottomMenu

import com.sylavel.fasttrackbooking1.R

/**
 * Bottom sheet. Shown when bookCab answers "failed": param1 is the server's message, param2 the request id.
 */
class BookingFailedFragment : MessageBottomSheetFragment(R.layout.fragment_booking_failed)
