/*
 * Keeps the trip list passed to updateData and the one listener set with
 * setOnAddressClickListener. Each row shows a TripHistory's grand total with a rupee sign,
 * creation time, transaction id and ticket status as received, and a tap hands that trip to the
 * listener.
 */
package com.sylavel.fasttrackbooking1.menu.feeder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.model.parkcompany.TripHistory

/**
 * Trip history rows (amount, date, transaction id, ticket status). A tap goes to the listener.
 */
class BookinglistAdapter(val context: Context) : RecyclerView.Adapter<BookinglistAdapter.ViewHolder>() {
    interface ItemClickListener {
        fun onItemClick(tripItem: TripHistory)
    }

    /**
     * Empty until updateData is called, so no rows show before the first load.
     */
    private var tripList: List<TripHistory> = emptyList()
    /**
     * Optional; taps made before a listener is set do nothing because of the ?. call.
     */
    private var mClickListener: ItemClickListener? = null

    fun setOnAddressClickListener(mClickListener: ItemClickListener) {
        this.mClickListener = mClickListener
    }

    fun updateData(tripList: List<TripHistory>) {
        this.tripList = tripList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.booking_list_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = tripList[position]
        holder.transAmount.text = "\u20b9 " + item.grandtotalamount
        holder.transdate.text = item.createdat
        holder.transreqID.text = item.transactionid
        holder.transstatus.text = item.ticketstatus
        // The click captures this binding's item; when the holder is rebound, a new listener for
        // the new item replaces it.
        holder.itemView.setOnClickListener { mClickListener?.onItemClick(item) }
    }

    override fun getItemCount(): Int = tripList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val transAmount: TextView = itemView.findViewById(R.id.transAmount)
        val transdate: TextView = itemView.findViewById(R.id.transdate)
        val transreqID: TextView = itemView.findViewById(R.id.transreqID)
        val transstatus: TextView = itemView.findViewById(R.id.transstatus)
    }
}
