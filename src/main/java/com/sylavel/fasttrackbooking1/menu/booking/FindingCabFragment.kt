package com.sylavel.fasttrackbooking1.menu.booking

import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.menu.home.bottomMenu.MessageBottomSheetFragment

/**
 * Bottom sheet. Shown while a cab is searched for; param1, when given, is the text shown.
 */
class FindingCabFragment : MessageBottomSheetFragment(R.layout.fragment_finding_cab)
