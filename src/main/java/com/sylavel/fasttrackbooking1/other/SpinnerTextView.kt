package com.sylavel.fasttrackbooking1.other

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow
import com.sylavel.fasttrackbooking1.adapters.DropDownBaseAdapter

/**
 * A text view that shows the picked item. A tap opens the adapter's list in a drop-down, and a
 * pick goes to the adapter's listener, which calls notifySelectedItem.
 */
open class SpinnerTextView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    var adapter: DropDownBaseAdapter? = null
    var selectedPosition = -1
    private val popup = ListPopupWindow(context)

    init {
        // R.java's attr ids differ from the built resource table's, so arrow_icon is read by its built id.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(resources.getIdentifier("arrow_icon", "attr", context.packageName)))
        setCompoundDrawablesWithIntrinsicBounds(0, 0, a.getResourceId(0, 0), 0)
        a.recycle()
        popup.anchorView = this
        popup.isModal = true
        popup.setOnItemClickListener { _, _, position, _ -> adapter?.onItemClick(position) }
        setOnClickListener {
            if (adapter != null) {
                popup.setAdapter(adapter)
                popup.show()
            }
        }
    }

    fun selectItem(position: Int, title: String) {
        selectedPosition = position
        text = title
    }

    fun notifySelectedItem(title: String, position: Int) {
        selectItem(position, title)
        popup.dismiss()
    }
}
