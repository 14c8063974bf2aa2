package com.sylavel.fasttrackbooking1.adapters

/**
 * Plain text rows for a SpinnerTextView.
 */
class SpinnerAdapter : SpinnerTextViewBaseAdapter()
