/*
 * Keeps the list given to setWithDrawRequestAdapter and redraws the whole RecyclerView on each
 * call. Rows are inflated from item_agent_transaction_view and filled from WithDrawData fields
 * with no formatting.
 */
package com.sylavel.fasttrackbooking1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.model.agent.WithDrawData

/**
 * Rows of the agent's withdrawal requests: amount, date and status.
 */
class AgentTranscationsAdapter(private val context: Context) :
    RecyclerView.Adapter<AgentTranscationsAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until the first list arrives; the caller's list is stored
     * by reference.
     */
    private var withDrawList: List<WithDrawData> = emptyList()

    fun setWithDrawRequestAdapter(list: List<WithDrawData>) {
        withDrawList = list
        // Rebinds every row, because no per-item difference is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_agent_transaction_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val withDraw = withDrawList[position]
        // The rupee sign is put before the amount string as it is, e.g. "500" shows as ₹500.
        holder.amount.text = "\u20b9" + withDraw.withdrawamount
        holder.date.text = withDraw.withdrawdate
        holder.status.text = withDraw.withdrawstatus
    }

    override fun getItemCount(): Int = withDrawList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amount: TextView = view.findViewById(R.id.request_amount)
        val date: TextView = view.findViewById(R.id.request_date)
        val status: TextView = view.findViewById(R.id.status_txt)
    }
}
