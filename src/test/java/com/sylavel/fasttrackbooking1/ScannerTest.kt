/*
 * Drives the scanner screen of MainActivity under Robolectric against a StubServer on 127.0.0.1.
 * Before each test, setUp starts the server, logs a customer in and stores a pickup in Prefs, and
 * then builds MainActivity. Each test opens the scanner through the NavHostFragment, picks places
 * by running PickupDropActivity by hand and passing its result back, and awaits server answers
 * with waitFor, which idles the main looper between short sleeps. List rows are read only after
 * the RecyclerView has been measured and laid out. The last three tests check the selection
 * callback of each vehicle adapter on its own.
 */
package com.sylavel.fasttrackbooking1

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.TimePicker

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.activities.PickupDropActivity
import com.sylavel.fasttrackbooking1.adv_booking.LocalAdvanceBookingActivity
import com.sylavel.fasttrackbooking1.adapters.VehicleListAdapter
import com.sylavel.fasttrackbooking1.adapters.VehicleListAdvanceAdapter
import com.sylavel.fasttrackbooking1.adapters.VehiclePackageListAdvanceAdapter
import com.sylavel.fasttrackbooking1.menu.feeder.ScannedBarcodeActivity
import com.sylavel.fasttrackbooking1.menu.home.bottomMenu.BookingAcceptedFragment
import com.sylavel.fasttrackbooking1.menu.home.confirm.ConfirmBookingNowFragment
import com.sylavel.fasttrackbooking1.menu.scanner.ScannerFragment
import com.sylavel.fasttrackbooking1.model.booking.BookingRequestDTO
import com.sylavel.fasttrackbooking1.model.getPrice._package.VehicleItem
import com.sylavel.fasttrackbooking1.model.getPrice.local.LocalDataItem
import com.sylavel.fasttrackbooking1.other.Helper

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.net.URL
import java.util.Date

/** Scanner and fares and the vehicle lists against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ScannerTest {
    /**
     * Started fresh in setUp and stopped in tearDown; its port goes into the server_url pref and
     * into each login URL.
     */
    private lateinit var server: stubserver.StubServer
    /**
     * Controller for the MainActivity built in setUp; tearDown walks it through pause, stop and
     * destroy.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        server = stubserver.StubServer.start()
        Prefs.putString("server_url", "http://127.0.0.1:" + server.port)
        // login signs in over HTTP with the OTP the server recorded and gives back the customerId,
        // so MainActivity can be built directly without the login screen.
        Prefs.putString("customerId", login(server, "9876500001"))
        // Every test begins from this pickup; the Mumbai test overrides it before opening the
        // scanner.
        setSource(13.0827, 80.2707, "Chennai Central")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * Writes the pickup under the three PREF_SOURCE_* keys, the same keys
     * sourcePickerUpdatesSourceField reads back.
     */
    private fun setSource(lat: Double, lng: Double, address: String) {
        Prefs.putDouble("PREF_SOURCE_LAT", lat)
        Prefs.putDouble("PREF_SOURCE_LNG", lng)
        Prefs.putString("PREF_SOURCE_ADD", address)
    }


    /**
     * Looked up anew on each use as the last child of the NavHostFragment; the cast throws
     * ClassCastException if another destination is on top, so it is only valid after openScanner.
     */
    private val scanner: ScannerFragment
        get() = controller.get().supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.fragments.last() as ScannerFragment

    private fun openScanner() {
        val navHost = controller.get().supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first()
        navHost.navController.navigate(R.id.nav_scanner)
        // navigate only queues the fragment transaction, so waitFor idles the looper until the
        // scanner is the top child and later view lookups find it.
        waitFor { navHost.childFragmentManager.fragments.lastOrNull() is ScannerFragment }
    }

    /**
     * requireView throws if the scanner's view is not created yet; T is taken from the call site.
     */
    private fun <T : View> view(id: Int): T = scanner.requireView().findViewById(id)

    /** Lays the list out and gives the texts of one row. */
    private fun row(listId: Int, position: Int, textId: Int): String {
        val list = view<RecyclerView>(listId)
        // RecyclerView binds holders only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition gives null and the !! below throws.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<TextView>(textId).text.toString()
    }

    /** Taps a place field, fills the picker it opens, and hands the picker's result back. */
    private fun pickPlace(fieldId: Int, lat: String, lng: String, address: String) {
        view<TextView>(fieldId).performClick()
        // Robolectric records the request instead of running it, so the picker is built here from
        // that same intent.
        val request = shadowOf(controller.get()).nextStartedActivityForResult.intent
        assertEquals(PickupDropActivity::class.java.name, request.component!!.className)
        val picker = Robolectric.buildActivity(PickupDropActivity::class.java, request).setup().get()
        picker.findViewById<EditText>(R.id.editTextTextPersonName3).setText(lat)
        picker.findViewById<EditText>(R.id.editTextTextPersonName4).setText(lng)
        picker.findViewById<EditText>(R.id.editTextAddress).setText(address)
        picker.findViewById<Button>(R.id.buttonConfirmLocation).performClick()
        // Confirm must finish the picker with RESULT_OK, or the test fails here before any result
        // is passed back.
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result given to MainActivity is an empty Intent, so for the field checks after this
        // call to pass, the new place must reach the scanner by some path other than result
        // extras.
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, Intent())
    }

    /**
     * Reads the first row's amount: "₹ 170" gives 170, and text without that prefix or with
     * non-digits throws NumberFormatException.
     */
    private fun hatchbackFare(): Int = row(R.id.recyclerView, 0, R.id.textViewActialAmount).removePrefix("₹ ").toInt()

    @Test
    fun localPricesGrowWithDistance() {
        openScanner()
        pickPlace(R.id.txtDestinationaddress, "13.0604", "80.2496", "T Nagar")
        assertEquals("T Nagar", view<TextView>(R.id.txtDestinationaddress).text.toString())
        // The fare list fills only after the server answers, so the test waits for all four
        // vehicle rows.
        waitFor { view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 4 }
        assertEquals(View.VISIBLE, view<View>(R.id.dragView_list).visibility)
        assertEquals("Hatchback", row(R.id.recyclerView, 0, R.id.textViewVehicleName))
        val near = hatchbackFare()

        // Going by the shown coordinates, Tambaram is much farther from the Chennai Central pickup
        // than T Nagar, so the Hatchback fare is expected to rise.
        pickPlace(R.id.txtDestinationaddress, "12.9249", "80.1000", "Tambaram")
        // The list refreshes asynchronously; reading it at once could still give the old fare, so
        // the test waits for the value to change first.
        waitFor { hatchbackFare() != near }
        assertTrue(hatchbackFare() > near)
        // Row 3 shows its no-vehicle label in the ETA field in place of a time.
        assertEquals("No Auto nearby", row(R.id.recyclerView, 3, R.id.textViewETA))
    }

    @Test
    fun chosenVehicleIsConfirmedAndBooked() {
        openScanner()
        pickPlace(R.id.txtDestinationaddress, "13.0604", "80.2496", "T Nagar")
        waitFor { view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 4 }
        // Read before the tap so it can be compared with the total payable on the confirm screen.
        val fare = row(R.id.recyclerView, 0, R.id.textViewAmount)
        view<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tap adds the confirm fragment in a transaction; idling the main looper runs it so
        // that findFragmentByTag finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = controller.get().supportFragmentManager.findFragmentByTag("confirm") as ConfirmBookingNowFragment
        fun text(id: Int) = confirm.requireView().findViewById<TextView>(id).text.toString()
        assertEquals("Hatchback", text(R.id.textViewVehicleName))
        assertEquals("Ride Now", text(R.id.textViewBookingDateTime))
        assertEquals("T Nagar", text(R.id.textViewToAddress))
        assertEquals(fare, text(R.id.textViewTotalPayableAmount))
        confirm.requireView().findViewById<Button>(R.id.buttonBookRide).performClick()
        // Booking counts as done once BookingAcceptedFragment sits under the tag "Loader" in the
        // confirm fragment's own child manager.
        waitFor { confirm.childFragmentManager.findFragmentByTag("Loader") is BookingAcceptedFragment }
    }

    @Test
    fun localVehicleRideLaterIsScheduledAndBooked() {
        openScanner()
        pickPlace(R.id.txtDestinationaddress, "13.0604", "80.2496", "T Nagar")
        waitFor { view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 4 }
        assertEquals("Sedan", row(R.id.recyclerView, 1, R.id.textViewVehicleName))
        view<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = controller.get().supportFragmentManager.findFragmentByTag("confirm") as ConfirmBookingNowFragment
        // Tapping the header opens the date and time dialog; idling lets it show so that
        // getLatestDialog returns it.
        confirm.requireView().findViewById<LinearLayout>(R.id.bookingHeaderView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // On the earliest day (Sedan: 30 minutes ahead), a time before the earliest one is pulled forward to it.
        val picker = ShadowDialog.getLatestDialog()
        val date = picker.findViewById<DatePicker>(R.id.datepicker)
        val time = picker.findViewById<TimePicker>(R.id.timepicker)
        // The time the picker opens at is the earliest allowed one, written unpadded as
        // hour:minute, so 9:05 reads "9:5".
        val earliestTime = "${time.hour}:${time.minute}"
        // Going a year ahead and back ends on the same day but makes the picker report a change,
        // which updateDate to the date already shown would not.
        date.updateDate(date.year + 1, date.month, date.dayOfMonth)
        date.updateDate(date.year - 1, date.month, date.dayOfMonth)
        // Midnight lies before the earliest time on that day, so it is pulled forward: with the
        // time now 10:00, the earliest is 10:30 and the booking time ends " 10:30", not " 0:0".
        time.hour = 0
        time.minute = 0
        picker.findViewById<Button>(R.id.btn_done).performClick()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(LocalAdvanceBookingActivity::class.java.name, started.component!!.className)
        val later = started.getBundleExtra("later")!!
        // 30 * 60 * 1000 is 1,800,000 ms, the Sedan's 30 minutes, added to now to get the day that
        // Helper formats.
        val earliest = Date(System.currentTimeMillis() + 30 * 60 * 1000)
        assertEquals(Helper().setCurrentDate(earliest) + " " + earliestTime, later.getString("bookingtime"))

        // The started intent carries the "later" bundle, so the advance booking activity built
        // from it sees the chosen time.
        val scheduled = Robolectric.buildActivity(LocalAdvanceBookingActivity::class.java, started).setup().get()
        val list = scheduled.findViewById<RecyclerView>(R.id.recyclerView_ab)
        waitFor { list.adapter!!.itemCount == 4 }
        // The same measure and layout as in row(), needed before a holder of this list can be
        // tapped.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Row 1 selects the Sedan, Ride Later books it, and the message text names the booked
        // vehicle.
        scheduled.findViewById<Button>(R.id.buttonRideLater_ab).performClick()
        waitFor { scheduled.findViewById<TextView>(R.id.textViewMessage).text.toString() == "Sedan booked" }
    }

    @Test
    fun sourcePickerUpdatesSourceField() {
        openScanner()
        pickPlace(R.id.txtSourceaddress, "13.0500", "80.2800", "Marina Beach")
        assertEquals("Marina Beach", view<TextView>(R.id.txtSourceaddress).text.toString())
        // The typed "13.0500" is stored as the Double 13.05 and compared within 1e-9.
        assertEquals(13.05, Prefs.getDouble("PREF_SOURCE_LAT", 0.0), 1e-9)
    }

    /** Opens the scanner and picks a drop whose fare comes with an offer; gives the offer dialog. */
    private fun openOffer(): Dialog {
        openScanner()
        pickPlace(R.id.txtDestinationaddress, "12.9249", "80.1000", "Tambaram")
        // getLatestDialog is null before any dialog shows, hence the ?.; the offer dialog appears
        // only after the fare answer for this drop.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textView98) != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun offeredCouponIsValidated() {
        val offer = openOffer()
        assertTrue(offer.findViewById<TextView>(R.id.textView98).text.contains("50%"))
        assertTrue(offer.window!!.decorView.width > controller.get().window.decorView.width / 2)
        // Tapping applies the offered code; the coupon row turns visible with the code once the
        // check passes, and the dialog is dismissed.
        offer.findViewById<TextView>(R.id.textView95).performClick()
        waitFor { view<LinearLayout>(R.id.textViewCoupon).visibility == View.VISIBLE }
        assertEquals("FIRST50", view<TextView>(R.id.textView13N).text.toString())
        assertTrue(!offer.isShowing)
    }

    @Test
    fun couponCheckThatCannotReachServerKeepsOffer() {
        val offer = openOffer()
        // With the server stopped, the coupon request fails; the app answers with the same toast
        // as for a bad code and leaves the offer showing.
        server.stop()
        offer.findViewById<TextView>(R.id.textView95).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Invalid coupon code" }
        assertTrue(offer.isShowing)
    }

    @Test
    fun packageTripListsPackageVehicles() {
        openScanner()
        // Switching to package trips hides the destination field and the local list, and loads the
        // vehicles for the first package.
        view<RadioButton>(R.id.packageradio).performClick()
        waitFor { view<RecyclerView>(R.id.recyclerViewPackage).adapter!!.itemCount == 4 }
        assertEquals("2 hrs / 20 km", view<TextView>(R.id.spinnerSelectPackage).text.toString())
        assertEquals(View.GONE, view<View>(R.id.txtDestinationaddress).visibility)
        assertEquals("Sedan", row(R.id.recyclerViewPackage, 1, R.id.textViewVehicleName))
        assertEquals("₹ 400", row(R.id.recyclerViewPackage, 1, R.id.textViewAmount))
        assertEquals(View.GONE, view<View>(R.id.recyclerView).visibility)

        view<TextView>(R.id.spinnerSelectPackage).performClick()
        // The package choice shows in a PopupWindow whose content is a ListView;
        // performItemClick(null, 1, 1) picks position 1 with id 1.
        val picker = shadowOf(controller.get().application).latestPopupWindow
        (picker.contentView as ListView).performItemClick(null, 1, 1)
        assertFalse(picker.isShowing)
        assertEquals("4 hrs / 40 km", view<TextView>(R.id.spinnerSelectPackage).text.toString())
        // The Sedan's price follows the package: ₹ 400 for 2 hrs / 20 km and ₹ 800 for 4 hrs / 40
        // km.
        assertEquals("₹ 800", row(R.id.recyclerViewPackage, 1, R.id.textViewAmount))

        // A package vehicle is booked now only, for the picked package.
        view<RecyclerView>(R.id.recyclerViewPackage).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = controller.get().supportFragmentManager.findFragmentByTag("confirm") as ConfirmBookingNowFragment
        assertEquals(View.GONE, confirm.requireView().findViewById<View>(R.id.imagetimerv).visibility)
        // The request handed to the confirm fragment under "item_count" carries the id of the
        // picked package.
        assertEquals("PK2", confirm.requireArguments().getParcelable<BookingRequestDTO>("item_count")!!.packageId)
        confirm.requireView().findViewById<Button>(R.id.buttonBookRide).performClick()
        waitFor { confirm.childFragmentManager.findFragmentByTag("Loader") is BookingAcceptedFragment }
    }

    @Test
    fun leavingWhilePackagesLoadThenComingBack() {
        openScanner()
        view<RadioButton>(R.id.packageradio).performClick()
        // No looper runs between the tap and the pop, so the package answer can reach a scanner
        // that has already left; the test passes only if that does not throw and the reopened
        // scanner still fills its list.
        controller.get().supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .navController.popBackStack()
        openScanner()
        view<RadioButton>(R.id.packageradio).performClick()
        waitFor { view<RecyclerView>(R.id.recyclerViewPackage).adapter!!.itemCount == 4 }
    }

    @Test
    fun pendingCancelChargeIsShown() {
        // Overrides the customer set in setUp after MainActivity is running; the test expects the
        // scanner opened next to use this customer.
        Prefs.putString("customerId", login(server, "9876517017"))
        openScanner()
        view<RadioButton>(R.id.packageradio).performClick()
        // The pending charge shows in a dialog after the package request, with the amount alone in
        // this text view.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textView75) != null }
        assertEquals("50", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textView75).text.toString())
    }

    @Test
    fun pickupOutsideServiceAreaShowsCustomerCare() {
        // Moves the pickup after MainActivity has started but before the scanner opens, which is
        // when the test expects it to be read.
        setSource(19.0760, 72.8777, "Mumbai")
        openScanner()
        view<RadioButton>(R.id.packageradio).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textViewMobileNumber) != null }
        assertEquals(
            "+91 44 4000 1000",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textViewMobileNumber).text.toString()
        )
    }

    @Test
    fun scanResultOpensTripChoice() {
        openScanner()
        // The scan button starts ScannedBarcodeActivity for a result; Robolectric only records it,
        // so the scanned code is handed back by hand under the "email_address" extra.
        view<LinearLayout>(R.id.buttonscannernow).performClick()
        val request = shadowOf(controller.get()).nextStartedActivityForResult.intent
        assertEquals(ScannedBarcodeActivity::class.java.name, request.component!!.className)
        shadowOf(controller.get()).receiveResult(
            request, Activity.RESULT_OK, Intent().putExtra("email_address", "FV101")
        )
        // Idling runs the work the result posts; after that the scanner layer is hidden, the trip
        // menu is shown and local trips are picked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view<View>(R.id.mlayerv).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.topview_menu).visibility)
        assertTrue(view<RadioButton>(R.id.localradio).isChecked)
    }

    /** Puts an adapter in a laid-out list and taps its second row. */
    private fun tapSecondRow(adapter: RecyclerView.Adapter<*>) {
        // A bare RecyclerView with its own LinearLayoutManager is added to the activity and laid
        // out at exactly 1080 by 2000, so the holder at position 1 exists for the tap.
        val list = RecyclerView(controller.get())
        list.layoutManager = LinearLayoutManager(controller.get())
        list.adapter = adapter
        controller.get().addContentView(list, FrameLayout.LayoutParams(1080, 2000))
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
    }

    /**
     * Two items parsed with Gson, the second with no categoryName but with a nocablabel; both
     * local adapter tests use this same list.
     */
    private val localItems: List<LocalDataItem> = Gson().fromJson(
        """[{"categoryName":"Hatchback","price":"170","discountprice":"150","categoryTime":"4 mins"},
            {"price":"90","discountprice":"90","categoryTime":"No Auto","nocablabel":"No Auto nearby"}]""",
        Array<LocalDataItem>::class.java
    ).toList()

    @Test
    fun vehicleListAdapterReportsSelection() {
        var picked: LocalDataItem? = null
        val adapter = VehicleListAdapter(controller.get())
        adapter.setOnVehicleSelectedListener(object : VehicleListAdapter.VehicleSelectedListener {
            override fun onVehicleSelected(vehicleDataDTO: LocalDataItem) { picked = vehicleDataDTO }
        })
        adapter.updatePlaces(localItems)
        tapSecondRow(adapter)
        // assertSame requires the listener to get the very element passed to updatePlaces, not an
        // equal copy.
        assertSame(localItems[1], picked)
    }

    @Test
    fun vehicleListAdvanceAdapterReportsSelection() {
        var picked: LocalDataItem? = null
        val adapter = VehicleListAdvanceAdapter(controller.get())
        adapter.setOnVehicleSelectedListener(object : VehicleListAdvanceAdapter.VehicleSelectedListener {
            // This adapter's listener takes a nullable item, yet the test still expects the tapped
            // one.
            override fun onVehicleSelected(vehicleDataDTO: LocalDataItem?) { picked = vehicleDataDTO }
        })
        adapter.updatePlaces(localItems)
        tapSecondRow(adapter)
        assertSame(localItems[1], picked)
    }

    @Test
    fun packageAdapterReportsSelection() {
        var picked: VehicleItem? = null
        val items = listOf(
            VehicleItem(price = "300", discountprice = "300", vehicleName = "Hatchback", categoryTime = "4 mins"),
            VehicleItem(price = "400", discountprice = "350", vehicleName = "Sedan", categoryTime = "6 mins")
        )
        val adapter = VehiclePackageListAdvanceAdapter(controller.get())
        adapter.setOnVehicleSelectedListener(object : VehiclePackageListAdvanceAdapter.VehicleSelectedListener {
            override fun onVehicleSelected(vehicleDataDTO: VehicleItem) { picked = vehicleDataDTO }
        })
        adapter.updatePlaces(items)
        tapSecondRow(adapter)
        assertSame(items[1], picked)
    }

}
