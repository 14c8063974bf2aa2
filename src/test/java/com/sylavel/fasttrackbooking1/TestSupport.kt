package com.sylavel.fasttrackbooking1

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.activities.LoginActivity
import com.sylavel.fasttrackbooking1.activities.SplashScreenActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import java.net.URL

/** Runs the main looper until the condition holds, giving the server's answers time to come. */
fun waitFor(condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("condition not met in time", condition())
}

/** Signs a mobile number in at the stand-in server and gives its customer id. */
fun login(server: stubserver.StubServer, mobile: String): String {
    val base = "http://127.0.0.1:" + server.port + "/stage/App/RestApi/version2.1.8.5/"
    URL(base + "sendotp?mobile=" + mobile).readText()
    val answer = Gson().fromJson(URL(base + "login?mobile=" + mobile + "&otp=" + server.sentOtp(mobile)).readText(), JsonObject::class.java)
    return answer.get("customerId").asString
}

/** Starts the app as its launcher does and logs in on the login screen with the OTP the server sent. */
fun startApp(server: stubserver.StubServer, mobile: String): ActivityController<MainActivity> {
    Prefs.putString("server_url", "http://127.0.0.1:" + server.port)
    val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
    val toLogin = shadowOf(splash).nextStartedActivity
    assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
    val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
    login.findViewById<EditText>(R.id.editTextPhoneNumber).setText(mobile)
    login.findViewById<Button>(R.id.buttonGetOtp).performClick()
    waitFor { login.findViewById<View>(R.id.otpview).visibility == View.VISIBLE }
    login.findViewById<EditText>(R.id.otpview).setText(server.sentOtp(mobile))
    login.findViewById<Button>(R.id.buttonVerify).performClick()
    waitFor { shadowOf(login).peekNextStartedActivity() != null }
    val toMain = shadowOf(login).nextStartedActivity
    assertEquals(MainActivity::class.java.name, toMain.component!!.className)
    return Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
}
