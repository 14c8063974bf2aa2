/*
 * Shows a bottom sheet that summarises a pending cab booking and then either books it at once or
 * hands it on for a later pickup. `newInstance` packs a `BookingRequestDTO`, a mode key and a
 * minutes string into the arguments, and `onViewCreated` reads them back to fill the summary from
 * the DTO and from `Prefs`. In mode `"1"` the header opens a date and time picker whose result
 * starts `LocalAdvanceBookingActivity`. The book button sends the DTO fields, plus JSON strings
 * built from `Prefs`, through `ApiViewModel.bookCab`. It then opens a failed or an accepted sheet,
 * depending on the observed answer. The lateinit DTO must be set from the arguments before any
 * button or header click reads it.
 */
package com.sylavel.fasttrackbooking1.menu.home.confirm

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.BaseBottomDialogFragment
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.activities.SplashScreenActivity
import com.sylavel.fasttrackbooking1.adv_booking.LocalAdvanceBookingActivity
import com.sylavel.fasttrackbooking1.fragments.home.ApiViewModel
import com.sylavel.fasttrackbooking1.menu.booking.FindingCabFragment
import com.sylavel.fasttrackbooking1.menu.home.bottomMenu.BookingAcceptedFragment
import com.sylavel.fasttrackbooking1.menu.home.bottomMenu.BookingFailedFragment
import com.sylavel.fasttrackbooking1.model.booking.BookingRequestDTO
import com.sylavel.fasttrackbooking1.other.Helper
import java.util.Calendar
import java.util.Date
import org.json.JSONObject

class ConfirmBookingNowFragment : BaseBottomDialogFragment() {
    private var time: Float? = null
    /**
     * Set only from the `item_count` argument. Every click handler and the later try block read
     * it, so a sheet created without that argument cannot book.
     */
    private lateinit var bookingRequestDTO: BookingRequestDTO
    /**
     * Holds the `item_key` argument. Only the value `"1"` enables the header's picker; null or any
     * other value leaves the header inert.
     */
    private var statuskey: String? = null
    /**
     * Minutes added to now to give the earliest pickup time in the picker. It must hold an integer
     * string before the header is clicked.
     */
    private var rideLaterMins: String? = null
    private var mbookingdate:String?=null
    /**
     * Scoped to this fragment by `ViewModelProvider(this)`, so it lives and is cleared with this
     * sheet.
     */
    private lateinit var apiViewModel:ApiViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_confirm_booking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]

        // The mode key decides the layout. With `"1"`, the header becomes clickable, the timer
        // icon shows, the button reads RIDE NOW and the ETA rows hide. Any other value reverses
        // these. Both branches hide `buttonBookscheduled`. Without the key, the layout stays as
        // inflated.
        arguments?.getString("item_key")?.let {
            statuskey=it
            if(statuskey=="1"){
                requireView().findViewById<Button>(R.id.buttonBookscheduled).visibility=View.GONE
                requireView().findViewById<LinearLayout>(R.id.bookingHeaderView).isFocusableInTouchMode = true
                requireView().findViewById<LinearLayout>(R.id.bookingHeaderView).isClickable = true
                requireView().findViewById<LinearLayout>(R.id.bookingHeaderView).isFocusable = true
                requireView().findViewById<ImageView>(R.id.imagetimerv).visibility=View.VISIBLE
                requireView().findViewById<Button>(R.id.buttonBookRide).text="RIDE NOW"
                requireView().findViewById<ImageView>(R.id.imageView16).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.textView38).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.textViewETA).visibility=View.GONE


            }
            else{
                requireView().findViewById<Button>(R.id.buttonBookscheduled).visibility=View.GONE
                requireView().findViewById<LinearLayout>(R.id.bookingHeaderView).isFocusableInTouchMode = false
                requireView().findViewById<LinearLayout>(R.id.bookingHeaderView).isClickable = false
                requireView().findViewById<LinearLayout>(R.id.bookingHeaderView).isFocusable = false
                requireView().findViewById<ImageView>(R.id.imagetimerv).visibility=View.GONE
                requireView().findViewById<Button>(R.id.buttonBookRide).text="CONFIRM RIDE"
                requireView().findViewById<ImageView>(R.id.imageView16).visibility=View.VISIBLE
                requireView().findViewById<TextView>(R.id.textView38).visibility=View.VISIBLE
                requireView().findViewById<TextView>(R.id.textViewETA).visibility=View.VISIBLE

            }

        }
        // Only stored here. It is parsed later, when the picker opens.
        arguments?.getString("rideLaterMins")?.let {
            rideLaterMins = it
        }
        arguments?.getParcelable<BookingRequestDTO>("item_count")?.let {
            bookingRequestDTO = it

            if (arguments != null) {
                // A `"ride_now"` ride type shows fixed text. For any other ride type,
                // `bookingtime` must be non-null or `!!` throws.
                val bookingTime: String? = if (bookingRequestDTO.rideType == "ride_now") {
                    "Ride Now"
                } else {
                    bookingRequestDTO.bookingtime!!
                }

                requireView().findViewById<TextView>(R.id.textViewBookingDateTime).text = bookingTime
                requireView().findViewById<TextView>(R.id.textViewVehicleName).text =
                    bookingRequestDTO.vehicleName!!
                // `vehicleName` and `cabCat` must both be non-null here, because the image lookup
                // and the two prints use `!!` on them.
                val imageDrawable: Int = Helper().getVehicleImage(bookingRequestDTO.vehicleName!!)
                System.out.println("bookingRequestDTO vehicleName!!" + bookingRequestDTO.vehicleName!!);
                System.out.println("bookingRequestDTO cabCat!!" + bookingRequestDTO.cabCat!!);


                requireView().findViewById<ImageView>(R.id.imageView15)
                    .setImageResource(imageDrawable)
                // Addresses come from `Prefs`, not the DTO, and fall back to empty text when
                // unset.
                requireView().findViewById<TextView>(R.id.textViewFromAddress).text =
                    Prefs.getString("PREF_SOURCE_ADD", "")
                requireView().findViewById<TextView>(R.id.textViewToAddress).text =
                    Prefs.getString("PREF_DEST_ADD", "")
                requireView().findViewById<TextView>(R.id.textViewPayMode).text =
                    bookingRequestDTO.paymode.toString()
                // Only a `true` value takes this branch; false or null go to the coupon branch.
                // Here the total shows `actualprice`, the vehicle name is replaced, and all
                // discount rows are hidden.
                if (bookingRequestDTO.bookanyoption == true) {
                    requireView().findViewById<TextView>(R.id.textViewTotalPayableAmount).text =
                        "₹ " + bookingRequestDTO.actualprice.toString()
                    requireView().findViewById<TextView>(R.id.textViewVehicleName).text =
                        "Book Any"
                    requireView().findViewById<TextView>(R.id.textViewCouponDetails).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.textViewRoundOff).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.textViewEstimatedPayAmount).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.textView29).visibility =
                        View.GONE
                } else {
                    // The coupon branch shows `actualprice` as the estimate and `price` as the
                    // total payable.
                    requireView().findViewById<TextView>(R.id.textViewEstimatedPayAmount).text =
                        "₹ " + bookingRequestDTO.actualprice.toString()
                    requireView().findViewById<TextView>(R.id.textViewCouponDetails).text =
                        "Discount(Coupon code: " + bookingRequestDTO.coupon.toString() + ")"


                    requireView().findViewById<TextView>(R.id.textViewTotalPayableAmount).text =
                        "₹ " + bookingRequestDTO.price.toString()
                    // An empty coupon hides the whole discount breakdown. Any other value, null
                    // included, keeps the rows and shows a difference.
                    if(bookingRequestDTO.coupon=="") {
                        requireView().findViewById<TextView>(R.id.textViewCouponDetails).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.textViewRoundOff).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.textViewEstimatedPayAmount).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.textView29).visibility =
                            View.GONE
                    }
                    else{
                                 // The difference is `actualprice` minus `price` as doubles. For
                                 // example, 250 and 230 give 20.0, shown as "₹ 20.0". Both values
                                 // must be non-null and numeric.
                                 val roundof=(bookingRequestDTO.actualprice!!.toDouble()-bookingRequestDTO.price!!.toDouble())
                                 requireView().findViewById<TextView>(R.id.textViewRoundOff).text="₹ $roundof"
                             }

                    }
                }
            }
        when (arguments) {
            null -> {

            }

            else -> {
                // Any exception here, such as a null or unparsable bookingtime, is only printed,
                // so the header keeps the text set above.
                try {
                    // When `bookingtime` parses, this replaces the header text set above,
                    // including "Ride Now", with the two parts from `dateTimeStrings` joined by a
                    // comma. The second part also feeds the ETA line.
                    val bookingDateTime=Helper().dateTimeStrings(bookingRequestDTO.bookingtime!!)
                                    requireView().findViewById<TextView>(R.id.textViewBookingDateTime).text =bookingDateTime.first +","+ bookingDateTime.second

                    requireView().findViewById<TextView>(R.id.textViewETA).text="Cab will be alloted 10 mins before "+bookingDateTime.second

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Handling header view click for setting a custom pick-up time
        requireView().findViewById<LinearLayout>(R.id.bookingHeaderView).setOnClickListener {

            // Outside mode `"1"` the click is ignored, even though the listener is always
            // attached.
            if (statuskey == "1") {
                setRideLaterPickerDialog()

            }
        }
        // Hands off to the advance-booking screen with validation `"1"` and the DTO's own
        // `bookingtime`. The picker's done button sends `"0"` with the chosen time. `bannerId`
        // must be non-null here.
        requireView().findViewById<Button>(R.id.buttonBookscheduled).setOnClickListener{

            val bulidlater = Bundle()
            bulidlater.putString("bookingtime",  bookingRequestDTO.bookingtime!!)
            bulidlater.putString("validation",  "1")
            bulidlater.putString("bannerId",  bookingRequestDTO.bannerId!!)

               startActivity(
                            Intent(
                                context,
                                LocalAdvanceBookingActivity::class.java
                            ).putExtra("later",bulidlater)

                        )


               // This dismisses the whole sheet after the hand-off, unlike the picker path, which
               // closes only its dialog.
               dismiss()
        }

                requireView().findViewById<Button>(R.id.buttonBookRide).setOnClickListener{
                    // The progress indicator stays up until the first value reaches the observer
                    // below.
                    showLoadingProgressBar("Loading...", false)

                // Arguments are positional and every !! field must be non-null, or the click
                // throws before any request is made. The answer is observed while the sheet's view
                // lives.
                apiViewModel.bookCab(
                    bookingRequestDTO.bookingType!!,
                    bookingRequestDTO.bookedBy!!,
                    bookingRequestDTO.rideType!!,
                    bookingRequestDTO.bookingtime!!,
                    bookingRequestDTO.tripdays!!,
                    bookingRequestDTO.dropTime!!,
                    bookingRequestDTO.customerId!!,
                    bookingRequestDTO.cabCat!!,
                    bookingRequestDTO.price!!,
                    bookingRequestDTO.actualprice!!,
                    bookingRequestDTO.phone!!,
                    bookingRequestDTO.paymode!!,
                    bookingRequestDTO.coupon!!,
                    bookingRequestDTO.couponid!!,
                    bookingRequestDTO.packageId!!,
                    getSourceData(),
                    getDestinationData(),
                    getCorporate(),
                    bookingRequestDTO.isFranchise.toString(),
                    bookingRequestDTO.polyline_ref_id.toString(),
                    "",
                    bookingRequestDTO.passenger_mobile_number!!,
                    bookingRequestDTO.booking_estimate_id!!,
                    bookingRequestDTO.bookanyoption!!,
                    bookingRequestDTO.bannerId!!, bookingRequestDTO.agentId!!, bookingRequestDTO.agentoption!!, bookingRequestDTO.agentamount!!
                ).observe(viewLifecycleOwner) { bookingData ->
                    closeProgressBar()
                    // Connectivity is checked only after an answer arrives. Offline, the answer is
                    // ignored and the no-internet dialog opens instead.
                    if (checkInternetStatus()) {


                        // A null answer only closes the progress indicator; no result sheet opens.
                        if (bookingData != null) {
                            val findingCabFragment = FindingCabFragment()
                            val bookingAcceptedFragment = BookingAcceptedFragment()

                            // Only the exact status `"failed"` counts as failure. Its message and
                            // request id are passed as `param1` and `param2`.
                            if (bookingData.status == "failed") {
                                val bundle: Bundle = Bundle()
                                bundle.putString("param1", bookingData.message.toString())
                                bundle.putString("param2", bookingData.reqId.toString())
                                val bookingFailedFragment = BookingFailedFragment()

                                bookingFailedFragment.arguments = bundle
                                bookingFailedFragment.show(childFragmentManager, "Loader")


                            } else {


                                // Any non-null answer whose status is not `"failed"` opens the
                                // accepted sheet. Both result sheets are shown on this sheet's
                                // child manager with the tag `"Loader"`.
                                bookingAcceptedFragment.show(childFragmentManager, "Loader")
                            }
                        }
                    } else {
                        showInternetDialog()
                    }
                }
            }
    }
    /**
     * Opens a dialog limited to pickups no earlier than now plus `rideLaterMins`. Times on the
     * earliest day are clamped by the listeners, and the chosen date and time are passed to
     * `LocalAdvanceBookingActivity`.
     */
    private fun setRideLaterPickerDialog() {
        // Throws if the minutes argument is missing or not an integer.
        val minutes= rideLaterMins!!.toInt()
        val calendar = Calendar.getInstance()
        val currentTimeMillis = System.currentTimeMillis()
        // For example, 30 minutes at 14:50 gives a candidate of 15:20, so `pHour` is 15 and
        // `pMinute` is 20. Every later clamp returns to that pair.
        val candidateTimeMillis = currentTimeMillis + (minutes * 60 * 1000)
        calendar.time = Date(candidateTimeMillis)

        // This starts as the date of the earliest allowed time, the day the DatePicker opens on.
        // It changes when the user moves the DatePicker.
        var bookingdate: String? = Helper().setDateConvertion(calendar.time)


        // These fields are captured once when the dialog opens and are not refreshed while it
        // stays open.
        val pYear = calendar.get(Calendar.YEAR)
        val pMonth = calendar.get(Calendar.MONTH)
        val pDay = calendar.get(Calendar.DAY_OF_MONTH)
        val pHour = calendar.get(Calendar.HOUR_OF_DAY)
        val pMinute = calendar.get(Calendar.MINUTE)

        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_date_time)
        val datePicker: DatePicker = dialog.findViewById(R.id.datepicker)
        val timePicker: TimePicker = dialog.findViewById(R.id.timepicker)
        val cancel: Button = dialog.findViewById(R.id.btn_cancel)
        val done: Button = dialog.findViewById(R.id.btn_done)
        // Initializing TimePicker
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // The SDK check picks between the `currentHour`/`currentMinute` properties and the
            // `hour`/`minute` properties. Every time write in this method repeats the same split.
            timePicker.currentHour = pHour
            timePicker.currentMinute = pMinute
        } else {
            timePicker.hour = pHour
            timePicker.minute = pMinute

        }

// Initializing DatePicker with a listener to update the bookingdate string

        datePicker.init(pYear, pMonth, pDay) { _, year, month, day ->
            bookingdate = "$year-${month + 1}-$day"
            // `month` is zero-based from the `DatePicker`, hence the +1. The result is then
            // reformatted by `Helper.setConvertion`, so it can be compared with `curDate`.
            bookingdate = Helper().setConvertion(bookingdate!!)
            System.out.println("mBookingdate 2" + bookingdate)

            // If current date is selected, validate bookingdate and current time
            val curDate: String = Helper().setCurrentDate(Date(System.currentTimeMillis() + minutes * 60 * 1000))
            // `curDate` is recomputed from the current clock. When the picked day string equals
            // it, the time snaps back to `pHour:pMinute`, so a time kept from another day cannot
            // fall before the earliest moment.
            if (bookingdate == curDate) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    timePicker.currentHour = pHour
                    timePicker.currentMinute = pMinute
                } else {
                    System.out.println("mBookingdate 3"+bookingdate)
                    System.out.println("mBookingdate 3"+timePicker.hour)
                    System.out.println("mBookingdate 3"+timePicker.minute)
                    timePicker.hour = pHour
                    timePicker.minute = pMinute
                }
            }
        }

        // This stops days before the earliest allowed moment from being picked. Earlier times on
        // that day are limited only by the time listener below.
        datePicker.minDate = candidateTimeMillis

// Time picker change mListener
        timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            val curDate: String = Helper().setCurrentDate(Date(System.currentTimeMillis() + minutes * 60 * 1000))
            // On any day other than the earliest, the time is not clamped at all.
            if (bookingdate != curDate) {

            } else {
                // Within the earliest hour, the time is kept if the minute is at or after
                // `pMinute`; otherwise it is raised to `pMinute`.
                if (hourOfDay == pHour) {
                    if (minute == pMinute) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                            timePicker.currentHour = pHour
                            timePicker.currentMinute = pMinute
                        } else {
                            System.out.println("mBookingdate 5"+bookingdate)
                            System.out.println("mBookingdate 5"+timePicker.hour)
                            System.out.println("mBookingdate 5"+timePicker.minute)
                            timePicker.hour = pHour
                            timePicker.minute = pMinute
                        }
                    } else if (pMinute < minute) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                            timePicker.currentHour = pHour
                            timePicker.currentMinute = minute
                        } else {
                            System.out.println("mBookingdate 6"+bookingdate)
                            System.out.println("mBookingdate 6"+timePicker.hour)
                            System.out.println("mBookingdate 6"+timePicker.minute)
                            timePicker.hour = pHour
                            timePicker.minute = minute
                        }
                    } else {
                        // An earlier minute within the earliest hour becomes pMinute, e.g. 15:05
                        // with pMinute 20 becomes 15:20.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                            timePicker.currentHour = hourOfDay
                            timePicker.currentMinute = pMinute
                        } else {
                            System.out.println("mBookingdate 3"+bookingdate)
                            System.out.println("mBookingdate 3"+timePicker.hour)
                            System.out.println("mBookingdate 3"+timePicker.minute)

                            timePicker.hour = hourOfDay
                            timePicker.minute = pMinute
                        }
                    }
                } else if (hourOfDay < pHour) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                        timePicker.currentHour = pHour
                        timePicker.currentMinute = pMinute
                    } else {
                        System.out.println("mBookingdate 4"+bookingdate)
                        System.out.println("mBookingdate 4"+timePicker.hour)
                        System.out.println("mBookingdate 4"+timePicker.minute)
                        timePicker.hour = pHour
                        timePicker.minute = pMinute
                    }
                }
            }
        }
        // Builds "date H:M" without zero padding, e.g. 9:05 becomes "9:5".
        done.setOnClickListener { v ->
            var bookingTime: String? = null
            // `bookingdate` is either the initial conversion or the latest date-listener value.
            // The time is read from the picker at the moment of the click.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                bookingTime = (bookingdate + " " + timePicker.currentHour + ":" + timePicker.currentMinute)

            } else {
                System.out.println("mBookingdate 5"+bookingTime)
                System.out.println("mBookingdate 5"+bookingdate)
                System.out.println("mBookingdate 5"+timePicker.hour)
                System.out.println("mBookingdate 5"+timePicker.minute)

                bookingTime = (bookingdate + " " + timePicker.hour + ":" + timePicker.minute)

            }


            System.out.println(bookingTime+"mBookingdate")
            System.out.println(bookingRequestDTO.bannerId+"madbannerID")
            // Same bundle keys as the scheduled button, but with validation `"0"` and the time
            // chosen here.
            val bulidlater = Bundle()
            bulidlater.putString("bookingtime", bookingTime)
            bulidlater.putString("bannerId", bookingRequestDTO.bannerId)
            bulidlater.putString("validation", "0")


            startActivity(
                Intent(
                    requireContext(),
                    LocalAdvanceBookingActivity::class.java
                ).putExtra("later",bulidlater)

            )


            // Closes only the picker; this sheet stays open behind the started activity.
            dialog.dismiss()
        }



        cancel.setOnClickListener { v -> dialog.dismiss() }
        dialog.show()

    }
    private fun getDrawableFromName(categoryName: String): Any {
        when (categoryName) {
            "SUV" -> return R.drawable.suv_image
            "Hatchback" -> return R.drawable.hatchback_image
            "Sedan" -> return R.drawable.sedan_image
            "Innova" -> return R.drawable.innova_image
            "Auto" -> return R.drawable.auto
            "Bike" -> return R.drawable.bike
            else -> return R.drawable.hatchback_image
        }
    }
    /**
     * Builds the dialog only while attached to an activity; otherwise nothing is shown. Retry
     * shows the dialog again for as long as the connection check still fails. Cancel restarts at
     * `SplashScreenActivity`, and its clear-task flags drop the current back stack.
     */
    private fun showInternetDialog() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        if (builder != null) {
            builder.setTitle("No Internet")
            builder.setMessage("Please check your internet connection")
            builder.setPositiveButton("Retry") { dialog, which ->
                dialog.dismiss()
                if (!checkInternetStatus()) {
                    showInternetDialog()
                }
            }
            builder.setNegativeButton("Cancel") { dialog, which ->
                val intent = Intent(activity, SplashScreenActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
            builder.show()
        }    }

    companion object {
        /**
         * `key` becomes `item_key`, where `"1"` enables the later-pickup header. `rideLaterMins`
         * must be an integer string if that header is used.
         */
        fun newInstance(bookingRequestDTO: BookingRequestDTO, key: String, rideLaterMins: String): ConfirmBookingNowFragment {
            val fragment = ConfirmBookingNowFragment()
            val args = Bundle()
            args.putParcelable("item_count", bookingRequestDTO)
            args.putString("item_key", key)
            args.putString("rideLaterMins", rideLaterMins)
            fragment.arguments = args
            return fragment
        }

    }
    /**
     * Serialises the pickup point from `Prefs` as JSON, with coordinates as strings. When nothing
     * is stored, it gives
     * `{"source_lat":"0.0","source_long":"0.0","formatted_address":"","city":""}`. `city` is
     * always empty.
     */
    private fun getSourceData(): String {

        val data = JSONObject()
        data.put("source_lat", Prefs.getDouble("PREF_SOURCE_LAT",0.0).toString())
        data.put("source_long", Prefs.getDouble("PREF_SOURCE_LNG",0.0).toString())
        data.put("formatted_address", Prefs.getString("PREF_SOURCE_ADD","").toString())
        data.put("city", "")

        return data.toString()
    }

    /**
     * Same shape as the source JSON but with `destination_` keys. Missing prefs fall back to
     * `"0.0"` and an empty address in the same way.
     */
    private fun getDestinationData(): String {

        val data = JSONObject()
        data.put("destination_lat", Prefs.getDouble("PREF_DEST_LAT",0.0).toString())
        data.put("destination_long", Prefs.getDouble("PREF_DEST_LNG",0.0).toString())
        data.put("formatted_address", Prefs.getString("PREF_DEST_ADD","").toString())
        data.put("city", "")

        return data.toString()
    }


    /**
     * Packs the stored corporate and employee ids, which default to empty strings, with an
     * always-empty `cash_booking` field. It is sent as its own argument to `bookCab`.
     */
    private fun getCorporate(): String {

        val data = JSONObject()
        data.put("corporate_id", Prefs.getString("corporateId","").toString())
        data.put("corporate_emp_id", Prefs.getString("bussiness_emp_id","").toString())
        data.put("cash_booking", "")

        return data.toString()
    }



}
