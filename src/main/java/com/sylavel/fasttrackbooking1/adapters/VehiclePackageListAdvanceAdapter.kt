/*
 * Shows a list of vehicle options in a RecyclerView, each row with name, description, an image
 * picked by the vehicle name, a price and, when discounted, the original price struck through.
 * updatePlaces swaps in a new list, clears the selection and redraws every row. Tapping a row
 * marks it as the single selected row, redraws the old and new rows, and passes its item to the
 * listener given to setOnVehicleSelectedListener. Row ids and view types both equal the row's
 * position.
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
import com.sylavel.fasttrackbooking1.model.getPrice._package.VehicleItem

class VehiclePackageListAdvanceAdapter(val context: Context) :
    RecyclerView.Adapter<VehiclePackageListAdvanceAdapter.ViewHolder>() {

    private var mClickListener: VehicleSelectedListener? = null
    private val mInflater:LayoutInflater = LayoutInflater.from(context)
    private val mInflater_dy:LayoutInflater
   /**
    * Position of the highlighted row, or -1 when none is selected; updatePlaces resets it to -1.
    */
   private var selectedPosition = -1
    private var placesList: List<VehicleItem> = listOf()
    
    init {
        // RecyclerView only allows the stable-ids setting to change before an observer is
        // registered, so it is set here in the constructor; the ids come from getItemId.
        this.setHasStableIds(true)
        mInflater_dy = LayoutInflater.from(context)
    }
    /**
     * It is to set the interface of the vechiicle seletced
     */
    fun setOnVehicleSelectedListener(mClickListener: VehicleSelectedListener) {


        this.mClickListener = mClickListener

    }
    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.list_vehicles, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the views in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vehicleDataDTO = placesList[position]

        holder.textViewVehicleName!!.text = vehicleDataDTO.vehicleName
        holder.textViewdesc!!.text = vehicleDataDTO.description
        // The ETA view is always hidden here, although its text is still filled in at the end of
        // binding.
        holder.textViewETA!!.visibility = View.GONE

        // A null vehicleName throws here because of the !!. Unmatched names fall back to the
        // hatchback image, and the "Prime" variants reuse the base images.
        if (vehicleDataDTO.vehicleName!! == "Hatchback") {
            holder.imageViewVehicle!!.setImageResource(
                R.drawable.hatchback_image
            )
        } else if (vehicleDataDTO.vehicleName == "Sedan") {
            holder.imageViewVehicle!!.setImageResource(
                R.drawable.sedan_image
            )
        } else if (vehicleDataDTO.vehicleName == "SUV") {
            holder.imageViewVehicle!!.setImageResource(
                R.drawable.suv_image
            )
        } else if (vehicleDataDTO.vehicleName == "Innova") {
            holder.imageViewVehicle!!.setImageResource(
                R.drawable.innova_image
            )
        } else if (vehicleDataDTO.vehicleName == "Auto") {
            holder.imageViewVehicle!!.setImageResource(
                R.drawable.auto_ui_bg
            )
        } else if (vehicleDataDTO.vehicleName == "Prime Sedan") {
            holder.imageViewVehicle!!.setImageResource(
                R.drawable.sedan_image
            )
        } else if (vehicleDataDTO.vehicleName == "Prime Suv") {
            holder.imageViewVehicle!!.setImageResource(
                R.drawable.suv_image
            )
        } else if (vehicleDataDTO.vehicleName == "Prime Innova") {
            holder.imageViewVehicle!!.setImageResource(
                R.drawable.innova_image
            )
        }else{
            holder.imageViewVehicle!!.setImageResource(
                R.drawable.hatchback_image
            )
        }
        if (vehicleDataDTO.vehicleName == "Book Any") {
                // "Book Any" shows the plain price with no discount, and no struck-through price.
                holder.textViewAmount!!.text = "₹ " + vehicleDataDTO.price
                holder.textViewActialAmount?.visibility = View.GONE
        } else {
            holder.textViewAmount!!.text = "₹ " + vehicleDataDTO.discountprice

                holder.textViewActialAmount!!.text = "₹ " + vehicleDataDTO.price
            // With discountprice 250 and price 300 the row shows "₹ 250" and a struck "₹ 300";
            // with both 300 only "₹ 300" is shown and the struck view is hidden.
            if (vehicleDataDTO.discountprice.equals(vehicleDataDTO.price)) {
                holder.textViewActialAmount?.visibility= View.GONE
            }else{
                holder.textViewActialAmount?.visibility= View.VISIBLE
            }
            // The strike flag is OR-ed onto the current flags, so rebinding a recycled view keeps
            // other paint flags and never adds the strike twice.
            holder.textViewActialAmount?.setPaintFlags(holder.textViewActialAmount?.getPaintFlags()!! or Paint.STRIKE_THRU_TEXT_FLAG)

        }
        // The two "no vehicle" category values are replaced by the separate nocablabel text, while
        // any other value is shown as is.
        if (vehicleDataDTO.categoryTime.equals("No Auto") || vehicleDataDTO.categoryTime.equals("No Cabs")) {
            holder.textViewETA!!.text = vehicleDataDTO.nocablabel
        }else{
            holder.textViewETA!!.text = vehicleDataDTO.categoryTime
        }
        // show item highlighted if item is selected
        if (selectedPosition == position) {
            holder.itemView.isSelected = true
        } else {
            holder.itemView.isSelected = false
        }
        // The click handler is set again on every bind and captures this bind's item. The old row
        // is notified first so it redraws unselected. holder.adapterPosition is read at click time
        // rather than the bound position.
        holder.itemView.setOnClickListener {
            if (selectedPosition >= 0)
                notifyItemChanged(selectedPosition)
            selectedPosition = holder.adapterPosition
            notifyItemChanged(selectedPosition)
            mClickListener?.onVehicleSelected(vehicleDataDTO)
        }
    }

    /**
     * Maps a category name to a drawable id like the chain in onBindViewHolder, with an extra
     * "Bike" case; the result is returned as Any.
     */
    private fun getDrawableFromName(categoryName: String): Any {
        when (categoryName) {
            "SUV" -> return R.drawable.suv_image
            "Innova" -> return R.drawable.innova_image
            "Sedan" -> return R.drawable.sedan_image
            "Hatchback" -> return R.drawable.hatchback_image
            "Auto" -> return R.drawable.auto_ui_bg
            "Bike" -> return R.drawable.bike
            "Prime Sedan" -> return R.drawable.sedan_image
            "Prime Suv" -> return R.drawable.suv_image
            "Prime Innova" -> return R.drawable.innova_image
            else -> return R.drawable.hatchback_image

        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        return placesList.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        /**
         * Each view is looked up once per holder. The fields are nullable because findViewById
         * returns null when the id is absent from the layout.
         */
        var textViewVehicleName: TextView? = itemView.findViewById<TextView>(R.id.textViewVehicleName)
                var textViewETA: TextView? =itemView.findViewById<TextView>(R.id.textViewETA)
                 var textViewAmount: TextView? =itemView.findViewById<TextView>(R.id.textViewAmount)
                 var textViewdesc: TextView? =itemView.findViewById<TextView>(R.id.textViewdesc)
                    var mbusiness_txt: TextView? =itemView.findViewById<TextView>(R.id.txt_businessclass)
                   var textViewActialAmount: TextView? =itemView.findViewById<TextView>(R.id.textViewActialAmount)
                var imageViewVehicle: ImageView? = itemView.findViewById<ImageView>(R.id.imageViewVehicle)

        var linear_dy: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.dynamicallyview)


    }

    // allows clicks events to be caught
    interface VehicleSelectedListener {
        fun onVehicleSelected(vehicleDataDTO: VehicleItem)
    }

    /**
     * Keeps the given list reference and clears the selection before notifyDataSetChanged, so no
     * old position stays highlighted in the new data.
     */
    fun updatePlaces(data: List<VehicleItem>) {
        this.placesList = data
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun arraylist() {
    }

    /**
     * It is to return the item id
     */
    override fun getItemId(position: Int): Long {

        // A row's id is its index, so the third row has id 2.
        return position.toLong()

    }
    override fun getItemViewType(position: Int): Int {
        // Each position reports its own view type, so a holder is only reused for the same
        // position.
        return position
    }
    companion object {
        private val TAG = "FaqActivityAda"
    }
}
