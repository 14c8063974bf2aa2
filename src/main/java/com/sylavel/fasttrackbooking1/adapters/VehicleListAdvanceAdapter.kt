/*
 * Shows vehicle categories as selectable rows, each with a name, description, an image chosen by
 * category name, price, and an ETA label. Data arrives through updatePlaces, which replaces the
 * list and clears the selection. onBindViewHolder then fills each row from its LocalDataItem.
 * Binding and the click handler share selectedPosition: a click rebinds the old and new rows so
 * that only one is shown as selected, then passes the item to the registered
 * VehicleSelectedListener.
 */
package com.sylavel.fasttrackbooking1.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.model.getPrice.local.LocalDataItem

class VehicleListAdvanceAdapter(val context: Context) : RecyclerView.Adapter<VehicleListAdvanceAdapter.ViewHolder>() {
    private var placesList: List<LocalDataItem> = emptyList()
    /**
     * -1 means no row is selected; updatePlaces resets the field to this value.
     */
    private var selectedPosition = -1
    private val mInflater: LayoutInflater
    private val mInflater_dy: LayoutInflater
    /**
     * If no listener has been set, a click still moves the highlight but nobody is notified.
     */
    private var mClickListener: VehicleSelectedListener? = null
    interface VehicleSelectedListener {
        fun onVehicleSelected(vehicleDataDTO: LocalDataItem?)
    }
    fun setOnVehicleSelectedListener(mClickListener: VehicleSelectedListener) {
        this.mClickListener = mClickListener
    }

    /**
     * The views are looked up once per holder. The ones that binding dereferences with !! must
     * exist in list_vehicles, or binding throws.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewVehicleName: TextView? = itemView.findViewById(R.id.textViewVehicleName)
        var textViewETA: TextView? = itemView.findViewById(R.id.textViewETA)
        var textViewAmount: TextView? = itemView.findViewById(R.id.textViewAmount)
        var textViewdesc: TextView? = itemView.findViewById(R.id.textViewdesc)
        var mbusiness_txt: TextView? = itemView.findViewById(R.id.txt_businessclass)
        var textViewActialAmount: TextView? = itemView.findViewById(R.id.textViewActialAmount)
        var imageViewVehicle: ImageView? = itemView.findViewById(R.id.imageViewVehicle)
        var linear_dy: LinearLayout? = itemView.findViewById(R.id.dynamicallyview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = mInflater.inflate(R.layout.list_vehicles, parent, false)
        return ViewHolder(view)
    }

    // binds the data from our ArrayList of objects to the view for each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

       val items = placesList[position]
        holder.textViewVehicleName!!.text = items.categoryName
        holder.textViewdesc!!.text = items.description
        // The ETA view is hidden on every bind, even though its text is still set further down.
        holder.textViewETA!!.visibility = View.GONE

        if (items.categoryName != null) {
        // Matching is case-sensitive, so a category of "suv" or "sedan" falls through to the
        // hatchback image.
        if (items.categoryName.equals("Hatchback",ignoreCase = false)) {
            holder.imageViewVehicle!!.setImageResource(R.drawable.hatchback_image)
        }

        else if (items.categoryName.equals("Sedan",ignoreCase = false)) {
            holder.imageViewVehicle!!.setImageResource(R.drawable.sedan_image)
        }

        else if (items.categoryName.equals("SUV",ignoreCase = false)) {
            holder.imageViewVehicle!!.setImageResource(R.drawable.suv_image)
        }
        else if (items.categoryName.equals("Innova",ignoreCase = false)) {
            holder.imageViewVehicle!!.setImageResource(R.drawable.innova_image)
        }
        else if (items.categoryName.equals("Auto",ignoreCase = false)) {
            holder.imageViewVehicle!!.setImageResource(R.drawable.auto_ui_bg)
        }
        else if (items.categoryName.equals("Prime Sedan",ignoreCase = false)) {
            holder.imageViewVehicle!!.setImageResource(R.drawable.sedan_image)
        }
        else if (items.categoryName.equals("Prime Suv",ignoreCase = false)) {
            holder.imageViewVehicle!!.setImageResource(R.drawable.suv_image)
        }
        else if (items.categoryName.equals("Prime Innova",ignoreCase = false)) {
            holder.imageViewVehicle!!.setImageResource(R.drawable.innova_image)
        }
        else{
            holder.imageViewVehicle!!.setImageResource(R.drawable.hatchback_image)

        }
        }
        else {
            holder.imageViewVehicle!!.setImageResource(R.drawable.hatchback_image)
        }

        // A "Book Any" row shows only the plain price, with no discounted and struck pair.
        if (items.categoryName.equals("Book Any")){
            holder.textViewAmount!!.text="₹ "+items.price

           if (items.couponValid==true){
               holder.textViewActialAmount!!.visibility = View.VISIBLE
               holder.textViewActialAmount!!.text="Applied"
               // This clears the strike-through flag that the other branch sets, so the "Applied"
               // note is drawn unstruck.
               holder.textViewActialAmount!!.let { it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
           }
        else{
            holder.textViewActialAmount!!.visibility = View.GONE
           }
        }
        else{
            holder.textViewAmount!!.text="₹ "+items.discountprice
            holder.textViewActialAmount!!.text="₹ "+items.price
            // When there is no saving, the struck original price is hidden. For example, a
            // discountprice of 250 and a price of 300 show "₹ 250" beside a struck "₹ 300".
            if (items.discountprice.equals(items.price)){
                holder.textViewActialAmount?.visibility = View.GONE
            }
            else{
                holder.textViewActialAmount?.visibility = View.VISIBLE
            }
            // The strike-through flag is OR-ed in on every bind, so it stays on whether the struck
            // text is shown or hidden; only the "Applied" note of a "Book Any" row clears it.
            holder.textViewActialAmount?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        }

        // These two placeholder times are replaced by the item's nocablabel text.
        if (items.categoryTime.equals("No Auto")||
                items.categoryTime.equals("No Cabs")){
            holder.textViewETA!!.text = items.nocablabel
        }
        else{
            holder.textViewETA!!.text = items.categoryTime
        }



        // Selection is reapplied on every bind because a holder keeps the isSelected state from
        // its last bind.
        if (selectedPosition == position) {
            holder.itemView.isSelected = true

        } else{
            holder.itemView.isSelected = false
        }
        // A new listener is set on each bind so that it captures this row's item.
        holder.itemView.setOnClickListener(View.OnClickListener {
            // The previously selected row is rebound so that its highlight is cleared.
            if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
            // The holder's position is read at click time rather than the bound position, so it
            // reflects where the row is now.
            selectedPosition = holder.adapterPosition
            notifyItemChanged(selectedPosition)
            mClickListener?.onVehicleSelected(items)

        })

    }

    /**
     * This maps the same names to the same drawables as the chain in onBindViewHolder, and adds
     * "Bike". Any other name returns the hatchback drawable.
     */
    private fun getDrawableFromName(categoryName: String): Any {
        when (categoryName) {
            "Hatchback" -> {
                return R.drawable.hatchback_image
            }
            "Sedan" -> {
                return R.drawable.sedan_image
            }
            "SUV" -> {
                return R.drawable.suv_image
            }
            "Innova" -> {
                return R.drawable.innova_image
            }
            "Auto" -> {
                return R.drawable.auto_ui_bg
            }
            "Prime Sedan" -> {
                return R.drawable.sedan_image
            }
            "Prime Suv" -> {
                return R.drawable.suv_image
            }
            "Prime Innova" -> {
                return R.drawable.innova_image
            }
            "Bike" -> {
                return R.drawable.bike
            }
        }


        return R.drawable.hatchback_image
    }

    // total number of rows
    override fun getItemCount(): Int {
        return placesList.size
    }

    fun updatePlaces(data: List<LocalDataItem>) {
        placesList = data

        selectedPosition = -1
        // The whole list is swapped, so every row is rebound.
        notifyDataSetChanged()
    }

    fun arraylist() {
    }

    companion object {

        private val TAG = "FaqActivityAda"
    }

    /**
     * Ids equal positions, so with stable ids a row's id stays tied to its slot rather than to its
     * item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    init {
        mInflater = LayoutInflater.from(context)
        mInflater_dy = LayoutInflater.from(context)
        // Stable ids must be enabled before the adapter is attached to a RecyclerView; calling it
        // here at construction meets that rule.
        setHasStableIds(true)
    }
}
