package com.sylavel.fasttrackbooking1.adapters

/**
 * Base of the adapters that fill a SubSpinnerTextView's drop-down list. A pick is passed to the
 * listener set with setListener.
 */
abstract class SupSpinnerTextViewBaseAdapter : DropDownBaseAdapter() {
    interface OnSubItemSelectedListener {
        fun onSubItemSelected(any: Any, title: String, position: Int)
    }

    private var listener: OnSubItemSelectedListener? = null

    fun setListener(listener: OnSubItemSelectedListener) {
        this.listener = listener
    }

    override fun onItemClick(position: Int) {
        listener?.onSubItemSelected(getItem(position), getItemTitle(position), position)
    }
}
