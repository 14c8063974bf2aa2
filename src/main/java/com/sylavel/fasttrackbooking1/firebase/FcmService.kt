/*
 * Handles Firebase Cloud Messaging for the app: new tokens are saved to Prefs, and incoming data
 * messages are checked for a "request_type" key, of which only "logout" triggers anything. A
 * logout wipes all preferences, disconnects the socket, posts a notification and restarts at the
 * login screen. The rest of the class is helpers: broadcasts that all share the action
 * "broadcast_pick_arriving" and carry booking, driver or trip extras, two notification builders
 * that share one channel id and notification id 0, and checks for background, call and lock state.
 * The only shared state is the cached NotificationManager and the "type" value passed to
 * MainActivity.
 */
package com.sylavel.fasttrackbooking1.firebase

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pixplicity.easyprefs.library.Prefs
import com.sylavel.fasttrackbooking1.MainActivity
import com.sylavel.fasttrackbooking1.R
import com.sylavel.fasttrackbooking1.activities.LoginActivity
import com.sylavel.fasttrackbooking1.activities.SplashScreenActivity
import com.sylavel.fasttrackbooking1.socket.SocketManager

import org.greenrobot.eventbus.EventBus

class FcmService : FirebaseMessagingService() {
    var TAG = "FCMLog"
    /**
     * Both notification methods create and post on this one channel id, so on Android O and later
     * the channel created first decides how later notifications from either method behave.
     */
    private val PRIMARY_CHANNEL_ID: String = "primary_notification_channel"
    /**
     * Assigned only inside createNotificationChannel; logoutNotificationChannel looks the manager
     * up locally instead.
     */
    var mNotifyManager: NotificationManager? = null
    /**
     * Read only as the "type" extra of the MainActivity PendingIntent; nothing in this class
     * assigns it, so that extra is null.
     */
    private var type: String? = null

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Overwrites any earlier token under "fcmToken"; a later logout's Prefs.clear() removes it
        // as well.
        Prefs.putString("fcmToken", token)
        Log.d(TAG, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        if (remoteMessage.data != null) {
            // Messages without "request_type" in their data payload are logged nowhere and dropped
            // here.
            val reqType = remoteMessage.data["request_type"]
            if (reqType != null) {
                // May be null; alertMessage.toString() below then yields the text "null" for the
                // notification title.
                val alertMessage = remoteMessage.data["alert"]
                Log.d(TAG, remoteMessage.data.toString())

                // Only "logout" is matched; any other request_type falls through with no effect.
                when {
                    reqType == "logout" -> {
                        // Clears every key in Prefs, not just session data, before the socket is
                        // closed and the login screen is shown.
                        Prefs.clear();
                        SocketManager.disConnect()
                        // Argument order puts the server's alert text in the title and the fixed
                        // app name in the body.
                        logoutNotificationChannel(alertMessage.toString(), "Fasttrack Customer")
                        // NEW_TASK is required because a Service is not an Activity context;
                        // CLEAR_TASK drops any activities already on the back stack so the user
                        // lands only on LoginActivity.
                        startActivity(
                            Intent(
                                this,
                                LoginActivity::class.java
                            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds and posts the logout notification whose tap opens LoginActivity with extra "type" =
     * "true"; title doubles as the channel's visible name on Android O and later.
     */
    fun logoutNotificationChannel(title: String, message: String)
    {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; on older versions the builder's priority and defaults
        // take their place.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel(
                PRIMARY_CHANNEL_ID,
                title,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                description = message
            }.also { notificationManager.createNotificationChannel(it) }
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so the newest extras
        // replace those of any earlier notification. It opens the login screen, which the
        // service's own startActivity can't while the app is in the background (Android 10 on).
        var pendingIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("type", "true"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val mBuilder = NotificationCompat.Builder(this, PRIMARY_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
        val mNotificationManager = getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager
        // Notification id 0 is also used by createNotificationChannel, so whichever is posted last
        // replaces the other in the shade.
        mNotificationManager.notify(0, mBuilder.build())
    }


    /**
     * Sends an intent carrying only the shared action; neither parameter is read.
     */
    private fun sendBroadCastDenied(denied: String, messageData: Map<String, String>) {
        val intent = Intent()
        // Every broadcast in this class uses this same action, so a receiver has to tell them
        // apart by their extras, mostly by "message".
        intent.action = "broadcast_pick_arriving"
        sendBroadcast(intent)
    }

    /**
     * Copies each argument into an extra under a camelCase key, with "message" fixed to
     * "request_accepted".
     */
    private fun sendBroadCastGPS(
        driver_id: String,
        driver_name: String,
        driver_rating: String,
        driver_image: String,
        otp: String,
        addressPickUp: String,
        addressDrop: String,
        price: String,
        bookingId: String,
        driver_number: String,
        pickupLat: String,
        pickupLng: String,
        vehicle_num: String,
        vehicle_type: String,
        bookingNo: String

    ) {
        val intent = Intent()
        intent.action = "broadcast_pick_arriving"
        intent.putExtra("driverName", driver_name)
        intent.putExtra("driverId", driver_id)
        intent.putExtra("driverRating", driver_rating)
        intent.putExtra("message", "request_accepted")
        intent.putExtra("driverImage", driver_image)
        intent.putExtra("otp", otp)
        intent.putExtra("addressPickUp", addressPickUp)
        intent.putExtra("addressDrop", addressDrop)
        intent.putExtra("price", price)
        intent.putExtra("bookingId", bookingId)
        intent.putExtra("bookingNo", bookingNo)
        intent.putExtra("driverNumber", driver_number)
        intent.putExtra("pickupLat", pickupLat)
        intent.putExtra("pickupLng", pickupLng)
        intent.putExtra("vehicle_num", vehicle_num)
        intent.putExtra("vehicle_type", vehicle_type)
        Log.d(TAG + "Send", bookingId)
        sendBroadcast(intent)

    }

    /**
     * Map-based form of the broadcast above: payload keys are renamed, for example "driver" to
     * "driverName", "bookingid" to "bookingId" and "source_lat" to "pickupLat"; a key absent from
     * the payload yields a null extra.
     */
    private fun sendBroadCastGPS(
        messageData: Map<String, String>
    ) {
        val intent = Intent()
        intent.action = "broadcast_pick_arriving"
        intent.putExtra("driverName", messageData["driver"])
        intent.putExtra("driverId", messageData["driver_id"])
        // Rating is a fixed "4.5" rather than a payload value.
        intent.putExtra("driverRating", "4.5")
        intent.putExtra("message", "request_accepted")
        intent.putExtra("driverImage", messageData["driver_id"])
        intent.putExtra("otp", messageData["otp"])
        intent.putExtra("addressPickUp", messageData["pickup_place"])
        intent.putExtra("addressDrop", messageData["drop_place"])
        intent.putExtra("price", messageData["price"])
        intent.putExtra("bookingId", messageData["bookingid"])
        intent.putExtra("bookingNo", messageData["bookingNo"])
        intent.putExtra("driverNumber", messageData["mobile"])
        intent.putExtra("pickupLat", messageData["source_lat"])
        intent.putExtra("pickupLng", messageData["source_long"])
        intent.putExtra("vehicle_num", messageData["vehicle_num"])
        intent.putExtra("vehicle_type", messageData["vehicle_type"])
        sendBroadcast(intent)

    }

    /**
     * Sends only the shared action; driver_id is not used.
     */
    private fun sendBroadCastGPS(driver_id: String) {
        val intent = Intent()
        intent.action = "broadcast_pick_arriving"
        sendBroadcast(intent)

    }


    /**
     * Forwards "bookingid", "request_type" and "booking_from" from the payload; the discount and
     * notification_type values it reads are not put into the intent.
     */
    private fun sendBroadCastArrived(messageData: Map<String, String>) {
        val bookingId = messageData["bookingid"]
        val reqType = messageData["request_type"]
        val reqBookingFrom = messageData["booking_from"]
        val showDiscount = messageData["showDiscount"]
        val discountMessage = messageData["discountMsg"]
        val notification_type = messageData["notification_type"]

        val intent = Intent()
        intent.action = "broadcast_pick_arriving"
        intent.putExtra("bookingid", bookingId)
        intent.putExtra("request_type", reqType)
        intent.putExtra("booking_from", reqBookingFrom)

        intent.putExtra("showDiscount", "showDiscount")
        intent.putExtra("discountMsg", "discountMsg")

        // Stored as a String here but as a Boolean in sendBroadCastArriveds, so a receiver must
        // use getStringExtra or getBooleanExtra depending on which method sent it.
        intent.putExtra("notificationType", "false")

        sendBroadcast(intent)


    }


    /**
     * Same as sendBroadCastArrived but forwards the payload's showDiscount and discountMsg values
     * as extras.
     */
    private fun sendBroadCastArriveds(messageData: Map<String, String>) {
        val bookingId = messageData["bookingid"]
        val reqType = messageData["request_type"]
        val reqBookingFrom = messageData["booking_from"]
        val showDiscount = messageData["showDiscount"]
        val discountMessage = messageData["discountMsg"]
        val notification_type = messageData["notification_type"]

        val intent = Intent()
        intent.action = "broadcast_pick_arriving"
        intent.putExtra("bookingid", bookingId)
        intent.putExtra("request_type", reqType)
        intent.putExtra("booking_from", reqBookingFrom)

        intent.putExtra("showDiscount", showDiscount)
        intent.putExtra("discountMsg", discountMessage)

        intent.putExtra("notificationType", false)

        sendBroadcast(intent)


    }


    /**
     * "message" carries the caller's typeArrived string; the times, addresses, price and vehicle
     * type are copied from the payload under their payload key names.
     */
    private fun sendBroadCastArrived(typeArrived: String, messageData: Map<String, String>) {
        val arrived_time = messageData["arrivedtime"]
        val departure_time = messageData["departuretime"]
        val pickup_location_address = messageData["pickup_location_address"]
        val drop_location_address = messageData["drop_location_address"]
        val vehicleType = messageData["vehicle_type"]
        val amt = messageData["price"]

        val intent = Intent()
        intent.action = "broadcast_pick_arriving"
        intent.putExtra("message", typeArrived)
        intent.putExtra("arrivedtime", arrived_time)
        intent.putExtra("departuretime", departure_time)
        intent.putExtra("pickup_location_address", pickup_location_address)
        intent.putExtra("drop_location_address", drop_location_address)
        intent.putExtra("price", amt)
        intent.putExtra("vehicle_type", vehicleType)
        Log.d(TAG + "Send", typeArrived)
        sendBroadcast(intent)


    }

    /**
     * Carries nothing but the "message" extra, so the caller's string alone tells receivers what
     * happened.
     */
    private fun sendBroadCastCompleted(typeCompleted: String) {
        val intent = Intent()
        intent.action = "broadcast_pick_arriving"
        intent.putExtra("message", typeCompleted)
        Log.d(TAG + "Send", typeCompleted)
        sendBroadcast(intent)

    }

    /**
     * Same channel and notification setup as logoutNotificationChannel, but the tap opens
     * MainActivity with no task flags and the manager is cached in mNotifyManager.
     */
    fun createNotificationChannel(title: String, message: String) {

        mNotifyManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                PRIMARY_CHANNEL_ID, title,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.description = message
            // The !! cannot fail here because mNotifyManager was assigned just above.
            mNotifyManager!!.createNotificationChannel(notificationChannel)
        }
        // Request code 0 matches the logout PendingIntent, but the target component differs, so
        // the two are separate PendingIntents rather than one being updated.
        var pendingIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java)
                .putExtra("type", type), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val mBuilder = NotificationCompat.Builder(this, PRIMARY_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)


        val mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Shares id 0 with the logout notification, so each replaces the other.
        mNotificationManager.notify(0, mBuilder.build())


    }


    fun sendDataFromEventBus(remoteMessage: RemoteMessage) {
        // Delivers the whole RemoteMessage to subscribers of the default EventBus registered for
        // that type.
        EventBus.getDefault().post(remoteMessage)
    }

    // The app counts as in background unless one of its packages runs in a foreground process
    private fun isBackground(context: Context): Boolean {
        var isInBackground = true
        val runningProcesses =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        // The loop does not stop at the first match; once a foreground process lists this package
        // the result stays false.
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                    }
                }
            }
        }
        return isInBackground
    }

    private fun isCallActive(context: Context): Boolean {
        val manager = context.getSystemService(AUDIO_SERVICE) as AudioManager
        // Only MODE_IN_CALL counts; an audio mode such as MODE_IN_COMMUNICATION returns false.
        return manager.mode == AudioManager.MODE_IN_CALL
    }

    private fun isLocked(context: Context): Boolean {
        val myKM = context.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // True whenever the keyguard is showing, whatever kind of lock is configured.
        return myKM.isKeyguardLocked()
    }

    private fun restartApp() {
        val i =
            Intent(this, SplashScreenActivity::class.java)
        // NEW_TASK lets a Service start the activity; without CLEAR_TASK any existing activities
        // stay beneath SplashScreenActivity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
    }
}
