/*
 * Decides by the stored customerId alone: an empty string, the default when the key is missing,
 * means no login yet.
 */
package com.sylavel.fasttrackbooking1.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.MainActivity
import com.sylavel.fasttrackbooking1.R

/** Launcher: opens MainActivity once a customer is logged in, else LoginActivity. */
class SplashScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        if (Prefs.getString("customerId", "") != "") {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        // Runs on both paths, so Back from the next screen leaves the app instead of returning to
        // the splash.
        finish()
    }
}
