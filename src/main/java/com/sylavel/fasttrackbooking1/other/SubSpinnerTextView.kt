package com.sylavel.fasttrackbooking1.other

import android.content.Context
import android.util.AttributeSet

/**
 * SpinnerTextView for the second level (companies of a park), fed by a SupSpinnerTextViewBaseAdapter.
 */
class SubSpinnerTextView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SpinnerTextView<T>(context, attrs)
