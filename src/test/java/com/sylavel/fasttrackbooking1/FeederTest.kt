/*
 * Two Robolectric walkthroughs of FeederFragment, each starting MainActivity through startApp
 * against its own StubServer and opening the feeder screen from the navigation drawer. The first
 * registers with an ID proof, credits the wallet through the REST paths, pays a trip by scanning,
 * opens the ticket, buys a pass in BuyTicketsFragment, then covers a reload after a park closes,
 * leaving while an answer is held back, and returning with the server stopped. The second captures
 * the ID proof with the camera across an activity recreate and registers at a park with no
 * companies. The feeder fragment is looked up again on each use, because navigation and recreate
 * replace it.
 */
package com.sylavel.fasttrackbooking1

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.menu.feeder.FeederFragment
import com.sylavel.fasttrackbooking1.menu.feeder.FeederWebviewActivity
import com.sylavel.fasttrackbooking1.menu.home.bottomMenu.BuyTicketsFragment
import com.sylavel.fasttrackbooking1.other.SpinnerTextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/** Feeder from the app's start: register, ID proof, a paid trip, its ticket and a pass. */
@RunWith(RobolectricTestRunner::class)
class FeederTest {
    @Test
    fun registerPayTripOpenTicketAndBuyPass() {
        val server = stubserver.StubServer.start()
        val base = "http://127.0.0.1:" + server.port + "/stage/App/RestApi/version2.1.8.5/"
        // Local helper: GETs a REST path and parses the body as a JsonObject, for steps done on
        // the server side instead of through the UI.
        fun ask(query: String) = Gson().fromJson(URL(base + query).readText(), JsonObject::class.java)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = startApp(server, "9876500007").get()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_feeder, 0)
        // A lambda so each call finds the fragment shown now; the cast fails if another screen is
        // on top.
        val feeder = { main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.fragments.last() as FeederFragment }
        fun <T : View> view(id: Int): T = feeder().requireView().findViewById(id)
        waitFor { view<View>(R.id.registerlay).visibility == View.VISIBLE }

        // Submitting the empty form is refused first on the feeder name.
        view<Button>(R.id.finalsubmit).performClick()
        assertEquals(main.getString(R.string.please_enter_feedername), ShadowToast.getTextOfLatestToast())
        view<EditText>(R.id.edtusername).setText("Ravi")
        view<EditText>(R.id.edtemailid).setText("ravi@example.com")
        val park = view<SpinnerTextView<String>>(R.id.spimainCategory)
        // Index 2 of compoundDrawables is the end drawable, present on the park field.
        assertNotNull(park.compoundDrawables[2])
        // The second company of the first park, then the second park, which has one company.
        view<SpinnerTextView<String>>(R.id.spisubCategory).adapter!!.onItemClick(1)
        park.adapter!!.onItemClick(1)

        view<TextView>(R.id.editTextTextPersonName5).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Position 1 of the source dialog started a pick for result; it is answered with the Uri
        // of an 8 by 8 JPEG in the cache.
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        val image = File(main.cacheDir, "idproof.jpg")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", image)
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitFor { view<TextView>(R.id.textView12).text == "ID Proof upload Successful" }
        // Submitted again with name, email, park and proof set; the user details layout appears on
        // success.
        view<Button>(R.id.finalsubmit).performClick()
        waitFor { view<View>(R.id.userdetailslay).visibility == View.VISIBLE }

        val customerId = Prefs.getString("customerId", "")
        // The recharge order and its SUCCESS update go straight to the server, crediting 500 to
        // the wallet without the payment screens.
        val order = ask("setFeederCustomerRecharge?amount=500&customer_id=$customerId")
        ask("setFeederCustomerRechargeUpdate?transaction_status=SUCCESS&customer_id=$customerId&amount=500" +
            "&orderId=" + order.get("orderId").asString + "&sessionId=" + order.get("sessionId").asString)
        view<TextView>(R.id.sanner_txt).performClick()
        // The scan result comes back to the feeder under the email_address extra.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("email_address", "FV201"))
        val count = ShadowDialog.getLatestDialog()
        // Two passengers are entered before the confirm click.
        count.findViewById<EditText>(R.id.editTextTextPassengercount).setText("2")
        count.findViewById<TextView>(R.id.textView95).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val ticket = shadowOf(main).nextStartedActivity
        assertEquals(FeederWebviewActivity::class.java.name, ticket.component!!.className)
        // The ticket page is fetched from the server and must mention the transaction.
        assertTrue(URL(ticket.getStringExtra("webviewurl")).readText().contains("TXN1"))
        val data = ask("getParkCompanyData?customer_id=$customerId")
        assertEquals("C21", data.get("customercompanyid").asString)
        // The balance after the 500 credit and the paid trip for two.
        assertEquals("460", data.get("walletbalance").asString)

        // A second trip paid only on the server, adding a history row the UI has not seen.
        ask("setFeederPayment?vehicle_id=FV101&passenger_count=1&customer_id=$customerId")
        view<TextView>(R.id.buytickets_txt).performClick()
        val toBuy = shadowOf(main).nextStartedActivityForResult.intent
        // Built from the very intent the feeder started, since the shadow only records the start
        // and launches nothing.
        val buy = Robolectric.buildActivity(BuyTicketsFragment::class.java, toBuy).setup().get()
        val passes = buy.findViewById<RecyclerView>(R.id.listoftickets)
        waitFor { passes.findViewHolderForAdapterPosition(1) != null }
        passes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        buy.findViewById<EditText>(R.id.ticketcounttxt).setText("2")
        buy.findViewById<Button>(R.id.ticketcountamounttxt).performClick()
        // Two passes cost more than the wallet holds, so the buy is refused with an Insufficient
        // toast and the screen stays open.
        waitFor { ShadowToast.getTextOfLatestToast().startsWith("Insufficient") }
        assertFalse(buy.isFinishing)
        buy.findViewById<EditText>(R.id.ticketcounttxt).setText("1")
        buy.findViewById<Button>(R.id.ticketcountamounttxt).performClick()
        // One pass is affordable: the screen finishes with RESULT_OK, which is then delivered by
        // hand to the feeder's pending request.
        waitFor { buy.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(buy).resultCode)
        shadowOf(main).receiveResult(toBuy, Activity.RESULT_OK, null)
        waitFor { view<TextView>(R.id.textView5).text.endsWith(" 45") }

        val history = view<RecyclerView>(R.id.triphistory_booking_recycler)
        // Position 2 bound means at least three history rows; the second one opened must lead to
        // the same ticket URL.
        waitFor { history.findViewHolderForAdapterPosition(2) != null }
        history.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(ticket.getStringExtra("webviewurl"), shadowOf(main).nextStartedActivity.getStringExtra("webviewurl"))

        // The customer's park closes: back from a recharge, the screen shows the first park.
        server.closePark("P2")
        view<TextView>(R.id.rechange).performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor { park.text == "Tidel Park" }

        // Leaving for the agent screen while it reloads (holding the stand-in's lock keeps its answer
        // back till the feeder view is gone): the late answer goes with that view.
        synchronized(server) {
            view<TextView>(R.id.rechange).performClick()
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
            main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_agent, 0)
            // Two seconds of main looper time let the navigation to the agent screen finish while
            // the server is still held by the lock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // After the lock is released, these turns give the late answer time to arrive and be
        // handled without the feeder view.
        repeat(20) { waitFor { true }; Thread.sleep(20) }

        // Back to the feeder while the server cannot be reached: the status link opens nothing.
        server.stop()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_feeder, 0)
        // Ready once the feeder is on top and the latest dialog has closed.
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.fragments.last() is FeederFragment && !ShadowDialog.getLatestDialog().isShowing }
        view<TextView>(R.id.feederstatus_txt).performClick()
    }

    @Test
    fun cameraIdProofSurvivesRecreateAndParkWithoutCompanies() {
        val server = stubserver.StubServer.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val controller = startApp(server, "9876500008")
        controller.get().findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_feeder, 0)
        val feeder = { controller.get().supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.fragments.last() as FeederFragment }
        fun <T : View> view(id: Int): T = feeder().requireView().findViewById(id)
        waitFor { view<View>(R.id.registerlay).visibility == View.VISIBLE }

        // Registers an activity that resolves ACTION_IMAGE_CAPTURE, so the camera choice has
        // somewhere to go.
        shadowOf(controller.get().packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        view<TextView>(R.id.editTextTextPersonName5).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // Position 0 chose the camera; single() requires that exactly one output file was created
        // in the external Pictures folder.
        val capture = shadowOf(controller.get()).nextStartedActivityForResult
        val photo = controller.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        // The test writes the photo into that file in place of a camera app.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        // The app is recreated from its saved state while the camera app is open.
        controller.recreate()
        // The result reaches the recreated activity by request code, so the fragment has to find
        // its pending photo after restoration.
        shadowOf(controller.get()).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null)
        waitFor { view<TextView>(R.id.textView12).text == "ID Proof upload Successful" }

        // A company of the first park, then the third park, which has none: registered there with no company.
        view<EditText>(R.id.edtusername).setText("Meena")
        view<EditText>(R.id.edtemailid).setText("meena@example.com")
        // The company list fills only after the parks load, so its adapter is awaited before
        // choosing.
        waitFor { view<SpinnerTextView<String>>(R.id.spisubCategory).adapter != null }
        view<SpinnerTextView<String>>(R.id.spisubCategory).adapter!!.onItemClick(1)
        view<SpinnerTextView<String>>(R.id.spimainCategory).adapter!!.onItemClick(2)
        // Registration at the park with no companies still has to succeed and show the details
        // layout.
        view<Button>(R.id.finalsubmit).performClick()
        waitFor { view<View>(R.id.userdetailslay).visibility == View.VISIBLE }
        // The park field keeps the third park's name after registration.
        assertEquals("Guindy Industrial Estate", view<SpinnerTextView<String>>(R.id.spimainCategory).text.toString())

        // The server cannot be reached when the screen reloads: it stays as it was.
        server.stop()
        // With the server stopped, the reload after a recharge result fails; once the dialog
        // closes the details layout is still visible.
        view<TextView>(R.id.rechange).performClick()
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(View.VISIBLE, view<View>(R.id.userdetailslay).visibility)
    }
}
