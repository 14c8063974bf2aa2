/*
 * Robolectric tests of the agent screens of MainActivity, run against a local StubServer whose
 * port is written into Prefs as server_url before the activity is built. setUp logs a customer in
 * and files an agent application through the REST path directly, so every test starts with the
 * server already holding that agent. The helpers find the shown fragment through the
 * NavHostFragment's child fragment manager, run navigation on the UI thread, and hand image picks
 * back through the shadow activity's result queue. Tests that need bank details call fillBank or
 * saveBank, which chain openPayout, both pickImage uploads, the period radio and the save button
 * in that order.
 */
package com.sylavel.fasttrackbooking1

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.agentlogin.AgentFragment
import com.sylavel.fasttrackbooking1.agentlogin.AgentSignUpFragment
import com.sylavel.fasttrackbooking1.agentlogin.AgentpayoutmethodFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.net.URLEncoder
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class AgentTest {
    /**
     * Started afresh in each setUp; its port is the only link between the app and this server,
     * through the server_url pref.
     */
    private lateinit var server: stubserver.StubServer
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        server = stubserver.StubServer.start()
        // Set before buildActivity, so the activity is created with this server's address already
        // in Prefs.
        Prefs.putString("server_url", "http://127.0.0.1:" + server.port)
        Prefs.putString("customerId", login(server, "9876500001"))
        // The agent application goes straight over HTTP, not through the UI, so the server knows
        // the agent before MainActivity starts.
        api("AgentApply?agent_name=Asha&agent_mobile=9876500001&agent_email=asha@example.com")
        // setup() drives the activity through create, start, resume and visible, so the first
        // screen's requests can begin here.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // Reverse of setUp: the activity's lifecycle is ended before the server stops.
        controller.pause().stop().destroy()
        server.stop()
    }


    /**
     * Looked up on every access, because recreation or a new controller replaces the activity;
     * first() throws if no NavHostFragment is attached.
     */
    private val navHost: NavHostFragment
        get() = controller.get().supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first()

    private val navController: NavController
        get() = navHost.navController

    /**
     * Taken as the last child fragment of the NavHostFragment; tests wait on its type and view
     * before reading from it.
     */
    private val current: Fragment
        get() = navHost.childFragmentManager.fragments.last()

    /**
     * requireView throws while the current fragment has no view, which is why the navigation
     * helpers wait for current.view != null first.
     */
    private fun <T : View> view(id: Int): T = current.requireView().findViewById(id)

    private fun text(id: Int): String = view<TextView>(id).text.toString()

    /**
     * Blocking GET on the test thread; readText returns the raw body and throws if the server
     * cannot be reached.
     */
    private fun api(path: String) =
        URL("http://127.0.0.1:" + server.port + "/stage/App/RestApi/version2.1.8.5/" + path).readText()

    /** An agent booking of the stand-in server that earns the agent the amount. */
    private fun agentBooking(amount: String) {
        // The coordinates are JSON objects URL-encoded so the braces and quotes survive inside the
        // query string.
        val source = URLEncoder.encode("""{"source_lat":"13.05","source_long":"80.25"}""", "UTF-8")
        val drop = URLEncoder.encode("""{"destination_lat":"13.0","destination_long":"80.2"}""", "UTF-8")
        // Both ids come from Prefs, so this only makes sense after login stored customerId and the
        // app stored AgentID.
        api("bookaride?customer_id=" + Prefs.getString("customerId", "") + "&cab_cat=1&source=$source" +
            "&destination=$drop&agent_booking=1&agent_id=" + Prefs.getString("AgentID", "") + "&agent_amount=$amount")
    }

    private fun reopenAgentScreen() {
        // Navigation has to be posted to the UI thread; the following waitFor lets the navigate
        // run and the new view be created.
        controller.get().runOnUiThread { navController.navigate(R.id.nav_agent) }
        waitFor { current is AgentFragment && current.view != null }
    }

    private fun openPayout() {
        // Holds until AgentID is non-empty in Prefs, so the payout screen opens with an agent id
        // in place.
        waitFor { Prefs.getString("AgentID", "") != "" }
        controller.get().runOnUiThread {
            // The argument bundle carries accountviewstatus as a string; it is read by the payout
            // fragment, not here.
            navController.navigate(
                R.id.agentAddBankDetailsNewFragment,
                Bundle().apply { putString("accountviewstatus", "3") }
            )
        }
        waitFor { current is AgentpayoutmethodFragment && current.view != null }
    }

    /** Taps an upload label, picks "Gallery" and answers the pick with a small JPEG file. */
    private fun pickImage(labelId: Int, name: String) {
        // The click opens an AlertDialog list of sources; idling the main looper lets it show
        // before ShadowDialog is read.
        view<TextView>(labelId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 is taken as the Gallery entry; the assertion below checks it started an
        // ACTION_PICK request.
        dialog.listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // peek leaves the request queued, and the same intent is handed back in receiveResult so
        // the result reaches the fragment that asked.
        val request = shadowOf(controller.get()).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_PICK, request.action)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // An 8 by 8 RGB JPEG is written into the app cache so the returned Uri points at a real,
        // decodable image.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file)
        shadowOf(controller.get())
            .receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun agentScreenShowsServerData() {
        // Waits for the phone field to show the logged-in mobile, a sign that the agent data has
        // come from the server.
        waitFor { text(R.id.agent_phone_txt) == "9876500001" }
        assertEquals(R.id.nav_agent, navController.currentDestination!!.id)
        // A new agent has no earnings, so the balance reads zero.
        assertEquals("\u20b90", text(R.id.agent_balance_txt))
    }

    @Test
    fun payoutRefusesEmptyField() {
        openPayout()
        // Saving with every field empty stops at the first check, the bank name, shown as a toast
        // while the payout screen stays.
        view<Button>(R.id.btnsavedetails).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            current.getString(R.string.please_enter_bank_name),
            ShadowToast.getTextOfLatestToast()
        )
        assertTrue(current is AgentpayoutmethodFragment)
    }

    /** Fills in bank details with both pictures and the 7 day withdrawal period. */
    private fun fillBank(accountNo: String) {
        // Granted on the shadow application before the upload labels are tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openPayout()
        view<EditText>(R.id.edtbankname).setText("State Bank")
        view<EditText>(R.id.edtbeneficiaryname).setText("Asha Rao")
        view<EditText>(R.id.edtacnumber).setText(accountNo)
        view<EditText>(R.id.edtifsccode).setText("SBIN0000001")

        pickImage(R.id.editTextTextPersonNamepancard, "pan.jpg")
        // Each upload has to finish before the next pick; the label text turns to the success
        // message once it has.
        waitFor { text(R.id.editTextTextPersonNamepancard) == "PanCard upload Successful" }
        pickImage(R.id.editTextTextPersonNamebankproofs, "passbook.jpg")
        waitFor { text(R.id.editTextTextPersonNamebankproofs) == "Bank Passbook upload Successful" }

        // The 7 day withdrawal period, which withdrawalsPayOutEarningsOlderThanThePeriod depends
        // on.
        view<RadioButton>(R.id.mradiodayss).performClick()
    }

    /** Saves the bank details, back on the agent screen. */
    private fun saveBank(accountNo: String) {
        fillBank(accountNo)
        view<Button>(R.id.btnsavedetails).performClick()
        // A save counts as done only once navigation is back at nav_agent.
        waitFor { navController.currentDestination!!.id == R.id.nav_agent }
    }

    @Test
    fun unreachableServerSaysTryAgain() {
        fillBank("123456789")
        // Stopping the server after the form is filled makes the save request fail: the toast
        // shows try_again and the payout screen stays.
        server.stop()
        view<Button>(R.id.btnsavedetails).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == current.getString(R.string.try_again) }
        assertTrue(current is AgentpayoutmethodFragment)
        // Reset so the next wait sees only the toast from the agent screen, whose own load also
        // fails on the stopped server.
        ShadowToast.reset()
        controller.get().runOnUiThread { navController.navigateUp() }
        waitFor { current is AgentFragment && ShadowToast.getTextOfLatestToast() == current.getString(R.string.try_again) }
    }

    @Test
    fun payoutUploadsDocumentsSavesBankAndReturns() {
        saveBank("123456789")
        // AgentBankName becomes non-empty only once the saved details reach Prefs.
        assertTrue(Prefs.getString("AgentBankName", "") != "")
    }

    @Test
    fun answeredRequestsLeaveNoObserverOnTheActivity() {
        // LifecycleRegistry exposes observerCount, used to check that a finished request leaves no
        // observer on the activity.
        val lifecycle = controller.get().lifecycle as LifecycleRegistry
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openPayout()
        // Counted after the payout screen is open, so its own observers are part of the baseline.
        val observers = lifecycle.observerCount
        pickImage(R.id.editTextTextPersonNamepancard, "pan.jpg")
        waitFor { text(R.id.editTextTextPersonNamepancard) == "PanCard upload Successful" }
        assertEquals(observers, lifecycle.observerCount)
        controller.get().runOnUiThread { navController.navigateUp() }
        waitFor { current is AgentFragment && current.view != null && text(R.id.agent_phone_txt) == "9876500001" }
        // Checked again after leaving the screen and reloading agent data, so neither the upload
        // nor the agent request left an observer.
        assertEquals(observers, lifecycle.observerCount)
    }

    @Test
    fun withdrawalsPayOutEarningsOlderThanThePeriod() {
        saveBank("123456789")
        // Earnings of 40 and then 60 are booked three days apart, and four more days pass: the 40
        // is seven days old and the 60 four days old.
        agentBooking("40")
        server.passDays(3)
        agentBooking("60")
        server.passDays(4)
        reopenAgentScreen()
        // With the 7 day period, only the 40 is paid out, so 60 is left as the balance.
        waitFor { text(R.id.agent_balance_txt) == "\u20b960" }
        view<View>(R.id.transactionhistorylay).performClick()
        val list = view<RecyclerView>(R.id.recent_withdraw_recycler)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // One withdrawal row, for the 40, paid to the bank name and account number saved in
        // fillBank.
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("\u20b940", row.findViewById<TextView>(R.id.request_amount).text.toString())
        assertEquals("Paid to State Bank 123456789", row.findViewById<TextView>(R.id.status_txt).text.toString())
    }

    @Test
    fun changedApprovedAccountAsksToReverifyUntilDocumentsComeAgain() {
        saveBank("123456789")
        // Saving a different account number after a save makes the screen ask to reverify; the
        // third save sends both documents again, after which the status is approved and its layout
        // hidden.
        saveBank("987654321")
        waitFor { text(R.id.titleearing_values) == "Bank details reverify" }
        saveBank("987654321")
        waitFor { Prefs.getString("Agentbankstatus", "") == "approved" }
        assertEquals(View.GONE, view<View>(R.id.bankstatuslayout).visibility)
    }

    @Test
    fun newCustomerSignsUpAsAgent() {
        // The setUp activity is torn down and customerId removed so the new start logs in as a
        // different customer.
        controller.pause().stop().destroy()
        Prefs.remove("customerId")
        // startApp replaces the controller, so tearDown destroys this one rather than the setUp
        // activity.
        controller = startApp(server, "9876500002")
        waitFor { view<View>(R.id.agentregister_lay).visibility == View.VISIBLE }
        view<Button>(R.id.agentregisterbtn).performClick()
        waitFor { current is AgentSignUpFragment && current.view != null }
        // The sign-up form shows the logged-in mobile before anything is typed.
        assertEquals("9876500002", text(R.id.edtmobileno))
        view<Button>(R.id.btn_agentContinue).performClick()
        // Continue with no username is refused with a toast, read right after the click with no
        // wait.
        assertEquals(current.getString(R.string.please_enter_username), ShadowToast.getTextOfLatestToast())
        view<EditText>(R.id.edtusername).setText("Ravi")
        view<EditText>(R.id.edtemailid).setText("ravi@example.com")
        view<Button>(R.id.btn_agentContinue).performClick()
        // Success returns to AgentFragment showing the new name, and the register layout is gone.
        waitFor { current is AgentFragment && current.view != null && text(R.id.agent_name_txt) == "Ravi" }
        assertEquals(View.GONE, view<View>(R.id.agentregister_lay).visibility)
    }
}
