package com.sylavel.fasttrackbooking1.adapters

/**
 * Plain text rows for a SubSpinnerTextView.
 */
class SupSpinnerAdapter : SupSpinnerTextViewBaseAdapter()
