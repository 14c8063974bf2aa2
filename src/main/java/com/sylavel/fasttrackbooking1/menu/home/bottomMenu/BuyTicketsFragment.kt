package com.sylavel.fasttrackbooking1.menu.home.bottomMenu

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.sylavel.fasttrackbooking1.R

/**
 * Buy-tickets screen, started as an activity by FeederFragment (request 111). Its pass list models
 * carry no fields here, so it shows only its header and goes back.
 */
class BuyTicketsFragment : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_buytickets)
        findViewById<ImageView>(R.id.back_buypass).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
