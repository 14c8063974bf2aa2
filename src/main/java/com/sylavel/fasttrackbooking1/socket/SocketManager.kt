package com.sylavel.fasttrackbooking1.socket

import io.socket.client.Socket

/** Holds the app's socket.io connection, if one is open. */
object SocketManager {
    var socket: Socket? = null

    fun disConnect() {
        socket?.disconnect()
        socket = null
    }
}
