/*
 * Runs both login steps on one screen. Get OTP checks the number, asks the view model to send a
 * code, and shows the code field and verify button only on a success status. Verify sends the
 * mobile, the code, the stored fcmToken, the platform, the device id and the role. On a returned
 * customerId it saves the ids to Prefs and replaces this screen with MainActivity. Each request
 * shows a non-cancelable progress dialog that its observer closes.
 */
package com.sylavel.fasttrackbooking1.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.MainActivity
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.fragments.home.ApiViewModel

/**
 * OTP login: the server makes a code and sends it to the mobile (sendotp); login sends the code typed
 * in for the server to check, then stores the customer (and agent) id.
 */
class LoginActivity : BaseActivity() {
    private lateinit var apiViewModel: ApiViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)

        val mobileView = findViewById<EditText>(R.id.editTextPhoneNumber)
        val otpView = findViewById<EditText>(R.id.otpview)
        val verifyButton = findViewById<Button>(R.id.buttonVerify)

        findViewById<Button>(R.id.buttonGetOtp).setOnClickListener {
            val mobile = mobileView.text.toString().trim()
            // A trimmed number shorter than 10 characters, e.g. "98765" (5), stops here before any
            // request; no upper limit or digit check is made.
            if (mobile.length < 10) {
                Toast.makeText(this, getString(R.string.please_enter_mobile_number), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            showLoadingProgressBar("Please wait", false)
            apiViewModel.sendOTP(mobile).observe(this) { sent ->
                closeProgressBar()
                if (sent?.status == "success") {
                    otpView.visibility = View.VISIBLE
                    verifyButton.visibility = View.VISIBLE
                } else {
                    Toast.makeText(this, sent?.message ?: getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                }
            }
        }

        verifyButton.setOnClickListener {
            val mobile = mobileView.text.toString().trim()
            showLoadingProgressBar("Please wait", false)
            // The device id is Settings.Secure.ANDROID_ID, with an empty string if it is null.
            apiViewModel.login(
                mobile,
                otpView.text.toString().trim(),
                Prefs.getString("fcmToken", ""),
                "android",
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
                "customer"
            ).observe(this) { login ->
                closeProgressBar()
                // Success is judged only by a non-null customerId, not by a status field; agentId
                // is written only when present, so otherwise any earlier AgentID value stays.
                if (login?.customerId != null) {
                    Prefs.putString("customerId", login.customerId)
                    Prefs.putString("customer_mobile", mobile)
                    if (login.agentId != null) Prefs.putString("AgentID", login.agentId)
                    startActivity(Intent(this, MainActivity::class.java))
                    // finish takes login off the back stack, so Back from MainActivity does not
                    // come here.
                    finish()
                } else {
                    Toast.makeText(this, login?.message ?: getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
