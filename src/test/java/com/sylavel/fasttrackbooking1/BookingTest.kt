/*
 * Robolectric tests of ConfirmBookingNowFragment and the Helper formatting methods, run on
 * MainActivity against a local StubServer. setUp logs a customer in and writes the server address,
 * customer id and a fixed source and destination into Prefs before building the activity, so the
 * confirm sheet opens with a trip already chosen. The sheet is shown as a dialog fragment on the
 * activity's fragment manager and driven by clicks; results are read from the child fragment
 * tagged Loader or from the later bundle of the next started activity.
 */
package com.sylavel.fasttrackbooking1

import android.os.Looper
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.menu.home.bottomMenu.BookingFailedFragment
import com.sylavel.fasttrackbooking1.menu.home.confirm.ConfirmBookingNowFragment
import com.sylavel.fasttrackbooking1.model.booking.BookingRequestDTO
import com.sylavel.fasttrackbooking1.other.Helper

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Confirm booking and the Helper date formats. */
@RunWith(RobolectricTestRunner::class)
class BookingTest {
    private lateinit var server: stubserver.StubServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var customerId: String

    @Before
    fun setUp() {
        server = stubserver.StubServer.start()
        Prefs.putString("server_url", "http://127.0.0.1:" + server.port)
        // Kept in a field as well as Prefs because dto puts it into every booking request.
        customerId = login(server, "9876500002")
        Prefs.putString("customerId", customerId)
        Prefs.putDouble("PREF_SOURCE_LAT", 13.0827)
        Prefs.putDouble("PREF_SOURCE_LNG", 80.2707)
        Prefs.putString("PREF_SOURCE_ADD", "Chennai Central")
        Prefs.putDouble("PREF_DEST_LAT", 13.0604)
        Prefs.putDouble("PREF_DEST_LNG", 80.2496)
        Prefs.putString("PREF_DEST_ADD", "T Nagar")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }


    /**
     * Positional arguments of BookingRequestDTO; only the customer id and the category vary
     * between tests, the category filling two slots.
     */
    private fun dto(category: String) = BookingRequestDTO(
        "localtrip", "customer", "ride_now", "2024-03-05 10:30", "", "", customerId, category,
        "90", "90", "", "cash", "", "", "", false, category, "4 mins", "", "", "", false, "", "", "", ""
    )

    private fun show(fragment: ConfirmBookingNowFragment): ConfirmBookingNowFragment {
        // show() commits the fragment asynchronously; idling the main looper creates its view
        // before the test calls requireView.
        fragment.show(controller.get().supportFragmentManager, "confirm")
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun failedStatusShowsFailedSheetWithRequestId() {
        val confirm = show(ConfirmBookingNowFragment.newInstance(dto("Auto"), "0", "30"))
        confirm.requireView().findViewById<Button>(R.id.buttonBookRide).performClick()
        // The Loader tag is looked up until it holds a BookingFailedFragment.
        waitFor { confirm.childFragmentManager.findFragmentByTag("Loader") is BookingFailedFragment }
        val failed = confirm.childFragmentManager.findFragmentByTag("Loader") as BookingFailedFragment
        shadowOf(Looper.getMainLooper()).idle()
        // The server's message reaches the failed sheet as param1 and a numeric request id as
        // param2.
        assertEquals("No Auto is free right now", failed.requireArguments().getString("param1"))
        assertTrue(failed.requireArguments().getString("param2")!!.matches(Regex("\\d+")))
        assertEquals(
            "No Auto is free right now",
            failed.requireView().findViewById<TextView>(R.id.textViewMessage).text.toString()
        )
    }

    @Test
    fun rideLaterPastMidnightIsBookedOnTheEarliestDay() {
        // An advance that crosses midnight, as late at night: the earliest moment is 00:30 tomorrow.
        val now = Calendar.getInstance()
        // Minutes from now to half past midnight tomorrow: at 22:10 this is 1440 - 1320 - 10 + 30
        // = 140, and 22:10 plus 140 minutes is 00:30.
        val mins = 24 * 60 - now.get(Calendar.HOUR_OF_DAY) * 60 - now.get(Calendar.MINUTE) + 30
        val confirm = show(ConfirmBookingNowFragment.newInstance(dto("Sedan"), "1", mins.toString()))
        // The expected day is now plus that advance, formatted by setCurrentDate.
        val earliestDay = Helper().setCurrentDate(Date(System.currentTimeMillis() + mins * 60 * 1000L))
        // Done as the picker opens, then after trying to move it back to today.
        for (today in listOf(false, true)) {
            confirm.requireView().findViewById<LinearLayout>(R.id.bookingHeaderView).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = ShadowDialog.getLatestDialog()
            val time = picker.findViewById<TimePicker>(R.id.timepicker)
            if (today) picker.findViewById<DatePicker>(R.id.datepicker)
                .updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
            picker.findViewById<Button>(R.id.btn_done).performClick()
            // Done starts an activity carrying a later bundle; the !! fails the test if it is
            // missing.
            val later = shadowOf(controller.get()).nextStartedActivity.getBundleExtra("later")!!
            // Hour and minute are joined without padding, so 00:30 is expected as the text 0:30.
            assertEquals(earliestDay + " " + time.hour + ":" + time.minute, later.getString("bookingtime"))
        }
    }

    @Test
    fun helperDateConversions() {
        val helper = Helper()
        // The single-digit minute 5 parses as 21:05 and prints in the 12 hour form with a
        // zero-padded minute.
        assertEquals(Pair("05 Mar 2024", "09:05 PM"), helper.dateTimeStrings("2024-03-05 21:5"))
        // Month and day given without zeros come back padded to two digits.
        assertEquals("2024-03-05", helper.setConvertion("2024-3-5"))
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2024-12-31 23:59")!!
        assertEquals("2024-12-31", helper.setDateConvertion(date))
        assertEquals("2024-12-31", helper.setCurrentDate(date))
        // A category with no image of its own falls back to the hatchback image.
        assertEquals(R.drawable.suv_image, helper.getVehicleImage("SUV"))
        assertEquals(R.drawable.hatchback_image, helper.getVehicleImage("Unknown"))
    }
}
