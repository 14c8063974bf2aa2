package com.sylavel.fasttrackbooking1.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.R

/**
 * Plain place picker: latitude, longitude and address typed in. Extra "isDrop" true stores them
 * as the destination (PREF_DEST_*), otherwise as the source (PREF_SOURCE_*), then returns RESULT_OK.
 */
class PickupDropActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pickup_place)
        val key = if (intent.getBooleanExtra("isDrop", false)) "PREF_DEST" else "PREF_SOURCE"
        findViewById<Button>(R.id.buttonConfirmLocation).setOnClickListener {
            Prefs.putDouble(key + "_LAT", findViewById<EditText>(R.id.editTextTextPersonName3).text.toString().toDoubleOrNull() ?: 0.0)
            Prefs.putDouble(key + "_LNG", findViewById<EditText>(R.id.editTextTextPersonName4).text.toString().toDoubleOrNull() ?: 0.0)
            Prefs.putString(key + "_ADD", findViewById<EditText>(R.id.editTextAddress).text.toString())
            setResult(RESULT_OK)
            finish()
        }
    }
}
