package com.sylavel.fasttrackbooking1.adv_booking

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.fragments.home.ApiViewModel
import org.json.JSONObject

/**
 * Scheduled local ride. The "later" bundle brings "bookingtime", "bannerId" and "validation";
 * the button books it with bookCab (ride_later) from the PREF_SOURCE_* and PREF_DEST_* places,
 * and the server's message is shown.
 */
class LocalAdvanceBookingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advancebooking)
        val later = intent.getBundleExtra("later")
        val bookingTime = later?.getString("bookingtime") ?: ""
        findViewById<TextView>(R.id.textViewBookDateTime).text = bookingTime
        val apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        findViewById<Button>(R.id.buttonRideLater_ab).setOnClickListener {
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
            apiViewModel.bookCab(
                "localtrip", "", "ride_later", bookingTime, "", "",
                Prefs.getString("customerId", ""), "", "", "", "", "", "", "", "",
                source.toString(), destination.toString(), corporate.toString(),
                "", "", "", "", "", false,
                later?.getString("bannerId") ?: "", "", "", ""
            ).observe(this) { bookingData ->
                findViewById<TextView>(R.id.textViewMessage).text = bookingData?.message
            }
        }
    }
}
