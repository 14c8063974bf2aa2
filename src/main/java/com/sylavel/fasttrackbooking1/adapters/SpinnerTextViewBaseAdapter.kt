package com.sylavel.fasttrackbooking1.adapters

import android.widget.BaseAdapter

/**
 * Base of the adapters that fill a SpinnerTextView's drop-down list. A pick is passed to the
 * listener set with setListener.
 */
abstract class SpinnerTextViewBaseAdapter : BaseAdapter() {
    interface OnItemSelectedListener {
        fun onItemSelected(any: Any, title: String, position: Int)
    }

    private var listener: OnItemSelectedListener? = null

    fun setListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    abstract fun getItemTitle(position: Int): String

    fun onItemClick(position: Int) {
        listener?.onItemSelected(getItem(position), getItemTitle(position), position)
    }
}
