package com.sylavel.fasttrackbooking1.other

import com.sylavel.fasttrackbooking1.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Vehicle pictures and the booking date formats. Booking dates go to the server as
 * "yyyy-MM-dd" (a booking time is that date, a space and "H:m").
 */
class Helper {
    private val serverDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun getVehicleImage(vehicleName: String): Int {
        return when (vehicleName) {
            "SUV", "Prime Suv" -> R.drawable.suv_image
            "Sedan", "Prime Sedan" -> R.drawable.sedan_image
            "Innova", "Prime Innova" -> R.drawable.innova_image
            "Auto" -> R.drawable.auto
            "Bike" -> R.drawable.bike
            else -> R.drawable.hatchback_image
        }
    }

    /** "2024-03-05 9:5" gives ("05 Mar 2024", "09:05 AM"). */
    fun dateTimeStrings(bookingTime: String): Pair<String, String> {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(bookingTime)!!
        return Pair(
            SimpleDateFormat("dd MMM yyyy", Locale.US).format(date),
            SimpleDateFormat("hh:mm a", Locale.US).format(date)
        )
    }

    fun setDateConvertion(date: Date): String? {
        return serverDate.format(date)
    }

    /** The date picker's "yyyy-M-d" in the server format, e.g. "2024-3-5" gives "2024-03-05". */
    fun setConvertion(date: String): String? {
        return serverDate.parse(date)?.let { serverDate.format(it) }
    }

    fun setCurrentDate(date: Date): String {
        return serverDate.format(date)
    }
}
