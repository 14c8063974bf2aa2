/*
 * Holds a list of strings for an Android BaseAdapter, with the position as item id and the string
 * as the item. What happens on a pick is left to subclasses through onItemClick.
 */
package com.sylavel.fasttrackbooking1.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.sylavel.fasttrackbooking1.R

/**
 * Plain text rows of a SpinnerTextView's drop-down list. A pick is passed to onItemClick.
 */
abstract class DropDownBaseAdapter : BaseAdapter() {
    private var items: List<String> = emptyList()

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    fun getItemTitle(position: Int): String = items[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused and only its title is reset, so scrolling does not
        // inflate a new row for each item.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_package_spinner, parent, false)
        view.findViewById<TextView>(R.id.title_txt).text = items[position]
        return view
    }

    abstract fun onItemClick(position: Int)
}
