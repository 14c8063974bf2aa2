package com.sylavel.fasttrackbooking1.adapters

/**
 * Base of the adapters that fill a SpinnerTextView's drop-down list. A pick is passed to the
 * listener set with setListener.
 */
abstract class SpinnerTextViewBaseAdapter : DropDownBaseAdapter() {
    interface OnItemSelectedListener {
        fun onItemSelected(any: Any, title: String, position: Int)
    }

    private var listener: OnItemSelectedListener? = null

    fun setListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    override fun onItemClick(position: Int) {
        listener?.onItemSelected(getItem(position), getItemTitle(position), position)
    }
}
