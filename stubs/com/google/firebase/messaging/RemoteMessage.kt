// Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging.RemoteMessage): just its data map,
// built from a map so tests can make one.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
