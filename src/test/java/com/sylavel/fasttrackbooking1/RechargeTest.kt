/*
 * Robolectric tests of RechargeActivity, started with isDrop set to true, against a local
 * StubServer whose address and logged-in customer are put in Prefs first. The plan grid is checked
 * against the plan list fetched directly by POST; a plan is chosen and the action button creates
 * an order, after which the checkout dialog shows its unpaid state. The order is then looked up on
 * the server by its session id, and onPaymentVerify is called with the server stopped to reach the
 * failure toast. The second test clicks the action with no plan chosen and checks that neither a
 * dialog nor an order id appears.
 */
package com.sylavel.fasttrackbooking1

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.menu.feeder.RechargeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Wallet recharge: plans, order creation and the unpaid checkout against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest {
    private lateinit var server: stubserver.StubServer
    private lateinit var controller: ActivityController<RechargeActivity>

    @Before
    fun setUp() {
        server = stubserver.StubServer.start()
        Prefs.putString("server_url", "http://127.0.0.1:" + server.port)
        Prefs.putString("customerId", login(server, "9876500001"))
        val intent = Intent(RuntimeEnvironment.getApplication(), RechargeActivity::class.java).putExtra("isDrop", true)
        controller = Robolectric.buildActivity(RechargeActivity::class.java, intent).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * Looked up each time from the current activity.
     */
    private val grid: RecyclerView get() = controller.get().findViewById(R.id.gridView)

    /** POSTs to the stand-in server and gives its JSON answer. */
    private fun post(path: String, form: String): JsonObject {
        // The form is sent as a raw body, so callers must give it already encoded; an error status
        // makes inputStream throw.
        val http = URL("http://127.0.0.1:" + server.port + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        http.outputStream.use { it.write(form.toByteArray()) }
        return Gson().fromJson(http.inputStream.reader().readText(), JsonObject::class.java)
    }

    @Test
    fun chosenPlanCreatesOrderAndUnpaidCheckoutShowsFailure() {
        val plans = post("/stage/App/RestApi/version2.1.8.5/getFeederCustomerRechargePlan",
            "customer_id=" + Prefs.getString("customerId", "")).getAsJsonArray("rechargeplanData")
        // Waits until the grid holds as many items as the server returned and position 1 is bound.
        waitFor { grid.adapter?.itemCount == plans.size() && grid.findViewHolderForAdapterPosition(1) != null }
        val amount = plans[1].asJsonObject.get("amount").asString
        // Each cell shows the plan amount after the same prefix and a space.
        assertEquals("\u20b9 $amount", (grid.findViewHolderForAdapterPosition(1)!!.itemView as TextView).text)

        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        controller.get().findViewById<Button>(R.id.action).performClick()
        // A dialog holding ct_close marks the checkout result.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ct_close) != null }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Unpaid state: the close view is shown and the success view is gone.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ct_close).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ct_success).visibility)
        // The server holds the order for the chosen amount, still pending since nothing was paid.
        val payment = post("/pg/orders/sessions", "payment_session_id=" + Prefs.getString("sessionId", ""))
        // The session id the app stored finds an order whose id matches the stored orderId and
        // whose amount equals the chosen plan.
        assertEquals(Prefs.getString("orderId", ""), payment.get("order_id").asString)
        assertEquals(amount.toDouble(), payment.get("payment_amount").asDouble, 0.0)
        assertEquals(amount, Prefs.getString("rechargeamount", ""))

        // Paid on a second try, but the server cannot be reached to record it: the user is told.
        server.stop()
        // Called directly on the activity, as a payment callback would; with the server down the
        // update fails and the user sees a toast.
        controller.get().onPaymentVerify(Prefs.getString("orderId", ""))
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Recharge not confirmed") == true }
    }

    @Test
    fun actionWithoutPlanSendsNothing() {
        // Plans are loaded first so the click hits a filled grid with nothing selected.
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        controller.get().findViewById<Button>(R.id.action).performClick()
        // No condition marks nothing happening, so the looper gets ten short turns before the
        // check.
        repeat(10) { waitFor { true }; Thread.sleep(20) }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        // orderId stays empty in Prefs because no order was created.
        assertEquals("", Prefs.getString("orderId", ""))
    }
}
