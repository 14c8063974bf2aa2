// Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase.messaging.FirebaseMessagingService),
// which cannot load here: a plain Service whose hooks do nothing until a subclass overrides them.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    final override fun onBind(intent: Intent?): IBinder? = null
}
