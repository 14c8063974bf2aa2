/*
 * Loads local fares once in onCreate from the stored pickup and drop coordinates and addresses,
 * and fills VehicleListAdvanceAdapter with the returned data. The adapter reports the chosen
 * vehicle through onVehicleSelected. The ride-later button packs the source, destination and
 * corporate details into JSON strings and passes them to bookCab with the vehicle's category and
 * prices. selectedVehicle is the only state shared between these steps.
 */
package com.sylavel.fasttrackbooking1.adv_booking

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.adapters.VehicleListAdvanceAdapter
import com.sylavel.fasttrackbooking1.fragments.home.ApiViewModel
import com.sylavel.fasttrackbooking1.model.getPrice.local.LocalDataItem
import org.json.JSONObject

/**
 * Scheduled local ride. The "later" bundle brings "bookingtime", "bannerId" and "validation".
 * The local fares between the PREF_SOURCE_* and PREF_DEST_* places are listed; the chosen vehicle
 * is booked with bookCab as a "ride_later" ride and the server's message is shown.
 */
class LocalAdvanceBookingActivity : AppCompatActivity(), VehicleListAdvanceAdapter.VehicleSelectedListener {
    /**
     * Null until the adapter reports a pick; the button will not book while it is null.
     */
    private var selectedVehicle: LocalDataItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advancebooking)
        val later = intent.getBundleExtra("later")
        // A missing bundle or key gives an empty string, so an empty booking time is sent rather
        // than null.
        val bookingTime = later?.getString("bookingtime") ?: ""
        val bannerId = later?.getString("bannerId") ?: ""
        findViewById<TextView>(R.id.textViewBookDateTime).text = bookingTime
        val apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        val vehicleAdapter = VehicleListAdvanceAdapter(this)
        vehicleAdapter.setOnVehicleSelectedListener(this)
        findViewById<RecyclerView>(R.id.recyclerView_ab).adapter = vehicleAdapter
        // Coordinates are sent as the text of a Double, e.g. 12.97 becomes "12.97"; an unset place
        // falls back to 0.0 and is sent as "0.0".
        apiViewModel.getPriceLocal(
            Prefs.getDouble("PREF_SOURCE_LAT", 0.0).toString(),
            Prefs.getDouble("PREF_SOURCE_LNG", 0.0).toString(),
            Prefs.getDouble("PREF_DEST_LAT", 0.0).toString(),
            Prefs.getDouble("PREF_DEST_LNG", 0.0).toString(),
            "localtrip", Prefs.getString("customerId", ""), "", "",
            Prefs.getString("PREF_SOURCE_ADD", ""), Prefs.getString("PREF_DEST_ADD", ""),
            "", "pickdroplog", bannerId, "", ""
        ).observe(this) { priceResponse ->
            if (priceResponse?.data != null) vehicleAdapter.updatePlaces(priceResponse.data)
            else findViewById<TextView>(R.id.textViewMessage).text = "Data Not Found"
        }
        findViewById<Button>(R.id.buttonRideLater_ab).setOnClickListener {
            val vehicle = selectedVehicle
            if (vehicle == null) {
                Toast.makeText(this, "Please select a vehicle", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Source and destination use different coordinate keys (source_lat/source_long,
            // destination_lat/destination_long) but share formatted_address; city is sent empty
            // and each object goes out as its toString text.
            val source = JSONObject()
                .put("source_lat", Prefs.getDouble("PREF_SOURCE_LAT", 0.0).toString())
                .put("source_long", Prefs.getDouble("PREF_SOURCE_LNG", 0.0).toString())
                .put("formatted_address", Prefs.getString("PREF_SOURCE_ADD", ""))
                .put("city", "")
            val destination = JSONObject()
                .put("destination_lat", Prefs.getDouble("PREF_DEST_LAT", 0.0).toString())
                .put("destination_long", Prefs.getDouble("PREF_DEST_LNG", 0.0).toString())
                .put("formatted_address", Prefs.getString("PREF_DEST_ADD", ""))
                .put("city", "")
            val corporate = JSONObject()
                .put("corporate_id", Prefs.getString("corporateId", ""))
                .put("corporate_emp_id", Prefs.getString("bussiness_emp_id", ""))
                .put("cash_booking", "")
            // A null categoryName, discountprice or price is sent as an empty string; payment is
            // fixed to cash and the ride type to ride_later with the bundle's booking time.
            apiViewModel.bookCab(
                "localtrip", "customer", "ride_later", bookingTime, "", "",
                Prefs.getString("customerId", ""), vehicle.categoryName ?: "", vehicle.discountprice ?: "",
                vehicle.price ?: "", "", "cash", "", "", "",
                source.toString(), destination.toString(), corporate.toString(),
                "false", "", "", "", "", false, bannerId, "", "", ""
            ).observe(this) { bookingData ->
                findViewById<TextView>(R.id.textViewMessage).text = bookingData?.message
            }
        }
    }

    /**
     * A null argument clears the choice, and booking is refused again.
     */
    override fun onVehicleSelected(vehicleDataDTO: LocalDataItem?) {
        selectedVehicle = vehicleDataDTO
    }
}
