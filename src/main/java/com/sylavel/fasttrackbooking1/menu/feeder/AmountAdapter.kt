/*
 * Binds a fixed list of recharge plans. selectedPosition remembers the one tapped plan, drawn with
 * a dark blue background and white text, while all other rows are white with black text. A tap
 * updates selectedPosition, redraws the list and passes the plan, which may be null, to the
 * listener.
 */
package com.sylavel.fasttrackbooking1.menu.feeder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.model.parkcompany.RechargeplanData

/**
 * Recharge plans as a grid of amounts. The tapped plan is highlighted and passed to the listener.
 */
class AmountAdapter(
    private val items: List<RechargeplanData?>,
    val context: Context,
    private val listener: OnItemAmountClickListener
) : RecyclerView.Adapter<AmountAdapter.ViewHolder>() {
    /**
     * -1 means nothing is picked yet, so at first no row matches.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.amount_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.amounts.text = "\u20b9 " + item?.amount
        holder.amounts.setBackgroundColor(if (position == selectedPosition) Color.parseColor("#01579B") else Color.WHITE)
        holder.amounts.setTextColor(if (position == selectedPosition) Color.WHITE else Color.BLACK)
        holder.itemView.setOnClickListener {
            // adapterPosition is read at tap time rather than the bound position, since the row
            // may have moved after binding.
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            listener.onItemClick(item)
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amounts: TextView = itemView.findViewById(R.id.amounts)
    }
}
