/*
 * Runs the app's start flows under Robolectric against a StubServer that is started and stopped
 * around each test. One test logs in through the splash and OTP screens with startApp, opens the
 * feeder from the drawer, and checks that a later splash skips login. Another enters a short
 * number and then a wrong code, and checks that nothing is stored or started. The last drives
 * FcmService directly with a new token and two messages.
 */
package com.sylavel.fasttrackbooking1

import android.content.Intent
import android.widget.Button
import android.widget.EditText

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationView
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.activities.LoginActivity
import com.sylavel.fasttrackbooking1.activities.SplashScreenActivity
import com.sylavel.fasttrackbooking1.firebase.FcmService
import com.sylavel.fasttrackbooking1.menu.feeder.FeederFragment
import com.google.firebase.messaging.RemoteMessage

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** App start: splash, OTP login, the main screen's drawer; push messages. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: stubserver.StubServer

    @Before
    fun setUp() {
        server = stubserver.StubServer.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loginOpensMainScreenWhoseDrawerLeadsToFeeder() {
        // startApp goes through splash, phone entry and OTP entry and returns the MainActivity
        // they lead to; a non-empty customerId shows the login was stored.
        val main = startApp(server, "9876500011").get()
        assertTrue(Prefs.getString("customerId", "") != "")
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.nav_agent, navHost.navController.currentDestination!!.id)

        main.openLayoutBehaviour() // throws when the layout has no drawer at the start edge
        // performIdentifierAction runs the drawer item as a tap would and navigates to the feeder.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_feeder, 0)
        waitFor { navHost.childFragmentManager.fragments.lastOrNull() is FeederFragment }

        // Once logged in, the launcher goes straight to the main screen.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongOtpIsRefused() {
        // Set by hand because this test builds LoginActivity directly instead of going through
        // startApp.
        Prefs.putString("server_url", "http://127.0.0.1:" + server.port)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.editTextPhoneNumber).setText("98765")
        login.findViewById<Button>(R.id.buttonGetOtp).performClick()
        // A five-digit number is refused at once with a toast, with no waitFor, so it is checked
        // before any request.
        assertEquals(login.getString(R.string.please_enter_mobile_number), ShadowToast.getTextOfLatestToast())

        login.findViewById<EditText>(R.id.editTextPhoneNumber).setText("9876500012")
        login.findViewById<Button>(R.id.buttonGetOtp).performClick()
        // Waits until the server has recorded an OTP for the number; the code typed next has an
        // "x" in front of that OTP, so it cannot match.
        waitFor { server.sentOtp("9876500012") != null }
        login.findViewById<EditText>(R.id.otpview).setText("x" + server.sentOtp("9876500012"))
        login.findViewById<Button>(R.id.buttonVerify).performClick()
        // The server checks the code: the app never holds it.
        waitFor { ShadowToast.getTextOfLatestToast() == "The OTP is not right" }
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("", Prefs.getString("customerId", ""))
    }

    @Test
    fun pushMessagesStoreTokenAndLogOut() {
        // setupService creates FcmService and runs its onCreate; its callbacks are then called
        // directly.
        val service = Robolectric.setupService(FcmService::class.java)
        service.onNewToken("token-1")
        assertEquals("token-1", Prefs.getString("fcmToken", ""))
        Prefs.putString("customerId", "1001")

        // A message of another request_type leaves the stored login alone.
        service.onMessageReceived(RemoteMessage(mapOf("request_type" to "ride_update")))
        assertEquals("1001", Prefs.getString("customerId", ""))

        // A logout message clears customerId, starts LoginActivity with FLAG_ACTIVITY_CLEAR_TASK
        // and posts one notification titled with the alert text.
        service.onMessageReceived(RemoteMessage(mapOf("request_type" to "logout", "alert" to "Signed out")))
        assertEquals("", Prefs.getString("customerId", ""))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val posted = shadowOf(service.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        // "android.title" is the key of Notification.EXTRA_TITLE; single() fails unless exactly
        // one notification was posted.
        assertEquals("Signed out", posted.single().extras.getString("android.title"))
    }
}
