/*
 * Shows a list of vehicle fare entries as rows, each with a name, a description, an image picked
 * by category name, a price, an ETA and a selected highlight. updatePlaces swaps in a new list,
 * clears the selection and redraws every row. Each bind fills a reused holder from the entry at
 * that position. A tap on a row moves the highlight by redrawing the old and new rows, then passes
 * the tapped entry to the listener set through setOnVehicleSelectedListener.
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

class VehicleListAdapter(val context: Context) :
    RecyclerView.Adapter<VehicleListAdapter.ViewHolder>() {
    /**
     * Callback that receives the entry of the row the user tapped.
     */
    interface VehicleSelectedListener {
        fun onVehicleSelected(vehicleDataDTO: LocalDataItem)
    }

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mInflater_dy: LayoutInflater = LayoutInflater.from(context)
    private var placesList: List<LocalDataItem> = emptyList()
    /**
     * -1 means no row is selected; the click handler sets this, updatePlaces resets it, and each
     * bind compares it with the row's position.
     */
    private var selectedPosition = -1
    private var mClickListener: VehicleSelectedListener? = null

    init {
        // Stable ids work together with getItemId, which returns the position, so a row's id is
        // its index.
        setHasStableIds(true)
    }

    fun setOnVehicleSelectedListener(mClickListener: VehicleSelectedListener) {
        this.mClickListener = mClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.list_vehicles, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes placesList directly; the list only changes through updatePlaces,
        // which redraws everything afterwards.
        val item: LocalDataItem = placesList[position]
        holder.textViewVehicleName!!.setText(item.getCategoryName())

        holder.textViewdesc!!.setText(item.getDescription())

        // Names are matched exactly and case-sensitively, so "suv" falls to the else branch and
        // gets the hatchback image, as does a null name; the "Prime" names reuse the plain
        // category images.
        if (item.getCategoryName() != null) {
            if (item.getCategoryName().equals("Hatchback")) {
                holder.imageViewVehicle!!.setImageResource(R.drawable.hatchback_image)
            } else if (item.getCategoryName().equals("Sedan")) {
                holder.imageViewVehicle!!.setImageResource(R.drawable.sedan_image)
            } else if (item.getCategoryName().equals("SUV")) {
                holder.imageViewVehicle!!.setImageResource(R.drawable.suv_image)
            } else if (item.getCategoryName().equals("Innova")) {
                holder.imageViewVehicle!!.setImageResource(R.drawable.innova_image)
            } else if (item.getCategoryName().equals("Auto")) {
                holder.imageViewVehicle!!.setImageResource(R.drawable.auto_ui_bg)
            } else if (item.getCategoryName().equals("Prime Sedan")) {
                holder.imageViewVehicle!!.setImageResource(R.drawable.sedan_image)
            } else if (item.getCategoryName().equals("Prime Suv")) {
                holder.imageViewVehicle!!.setImageResource(R.drawable.suv_image)
            } else if (item.getCategoryName().equals("Prime Innova")) {
                holder.imageViewVehicle!!.setImageResource(R.drawable.innova_image)
            } else {
                holder.imageViewVehicle!!.setImageResource(R.drawable.hatchback_image)
            }
        } else {
            holder.imageViewVehicle!!.setImageResource(R.drawable.hatchback_image)
        }
        // A "Book Any" row shows only its price; the second amount view reads "Applied" only when
        // getCouponValid() is true, so a null or false result hides it.
        if (item.getCategoryName().equals("Book Any")) {
            holder.textViewAmount!!.setText("₹ " + item.getPrice())
            if (item.getCouponValid() == true) {
                holder.textViewActialAmount!!.visibility = View.VISIBLE
                holder.textViewActialAmount!!.setText("Applied")
                // ANDing with the inverted flag clears the strike-through that a recycled holder
                // may still carry from a priced row.
                holder.textViewActialAmount!!.setPaintFlags(
                    holder.textViewActialAmount!!.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                )
            } else {
                holder.textViewActialAmount!!.visibility = View.GONE
            }
        } else {
            // Other rows show the discounted price as the main amount and the full price in the
            // second view. For example, 180 and 200 give "₹ 180" and "₹ 200", while two equal
            // values hide the second view.
            holder.textViewAmount!!.setText("₹ " + item.getDiscountprice())
            holder.textViewActialAmount!!.setText("₹ " + item.getPrice())
            if (!item.getDiscountprice().equals(item.getPrice())) {
                holder.textViewActialAmount?.visibility =
                    View.VISIBLE
            } else {
                holder.textViewActialAmount?.visibility =
                    View.GONE
            }
            // The strike-through flag is OR-ed onto the existing paint flags; the "Applied" note
            // of a "Book Any" row clears it.
            holder.textViewActialAmount?.setPaintFlags(
                holder.textViewActialAmount!!.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
            )
        }


        // "No Auto" and "No Cabs" in the time field are replaced by the no-cab label; any other
        // value is shown as the ETA.
        if (item.getCategoryTime().equals("No Auto") || item.getCategoryTime().equals("No Cabs")
        ) {
            holder.textViewETA!!.setText(item.getNocablabel())
        } else {
            holder.textViewETA!!.setText(item.getCategoryTime())
        }

        // Both branches are needed because a reused holder may still be marked selected from
        // another row.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true)
        } else {
            holder.itemView.setSelected(false)
        }

        // The handler captures the item bound at this moment, which is the entry later handed to
        // the listener.
        holder.itemView.setOnClickListener { v ->
            if (selectedPosition >= 0) {
                // Redraws the previously selected row first so its highlight clears once
                // selectedPosition changes.
                notifyItemChanged(selectedPosition)
            }
            // getAdapterPosition gives the holder's current place in the adapter rather than the
            // position from the bind call.
            selectedPosition = holder.getAdapterPosition()
            notifyItemChanged(selectedPosition)
            if (mClickListener != null) {
                mClickListener!!.onVehicleSelected(item)
            }
        }
    }

    /**
     * Maps a category name to a drawable id using the same choices as the bind chain, plus "Bike";
     * any other name gives the hatchback image.
     */
    private fun getDrawableFromName(categoryName: String): Any {
        when (categoryName) {
            "SUV" -> return R.drawable.suv_image
            "Sedan" -> return R.drawable.sedan_image
            "Auto" -> return R.drawable.auto_ui_bg
            "Hatchback" -> return R.drawable.hatchback_image
            "Innova" -> return R.drawable.innova_image
            "Bike" -> return R.drawable.bike
            "Prime Sedan" -> return R.drawable.sedan_image
            "Prime Suv" -> return R.drawable.suv_image
            "Prime Innova" -> return R.drawable.innova_image
            else -> return R.drawable.hatchback_image
        }
    }

    override fun getItemCount(): Int {
        return placesList.size
    }

    fun updatePlaces(data: List<LocalDataItem>) {
        placesList = data
        // The old index could point at a different entry in the new list, so the selection is
        // cleared.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun arraylist() {
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, and RecyclerView only hands a
     * holder to rows of the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up the row's child views once when the holder is created; the fields are nullable
     * because findViewById returns null for an id that is not in the layout.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewVehicleName: TextView?
        var textViewETA: TextView?
        var textViewAmount: TextView?
        var textViewdesc: TextView?
        var mbusiness_txt: TextView?
        var textViewActialAmount: TextView? = null
        var imageViewVehicle: ImageView?
        var linear_dy: LinearLayout?

        init {
            textViewVehicleName = itemView.findViewById(R.id.textViewVehicleName)
            textViewETA = itemView.findViewById(R.id.textViewETA)
            textViewAmount = itemView.findViewById(R.id.textViewAmount)
            textViewdesc = itemView.findViewById(R.id.textViewdesc)
            mbusiness_txt = itemView.findViewById(R.id.txt_businessclass)
            textViewActialAmount = itemView.findViewById(R.id.textViewActialAmount)
            imageViewVehicle = itemView.findViewById(R.id.imageViewVehicle)

            linear_dy = itemView.findViewById(R.id.dynamicallyview)
        }
    }

    companion object {
        private const val TAG = "FaqActivityAda"
    }
}
