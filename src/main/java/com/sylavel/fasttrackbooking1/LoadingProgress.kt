package com.sylavel.fasttrackbooking1

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager

/** The plain progress dialog that the base activity, fragment and bottom sheet show while a request runs. */
class LoadingProgress {
    private var progressDialog: ProgressDialog? = null

    fun show(context: Context, message: String, cancelable: Boolean) {
        close()
        progressDialog = ProgressDialog(context).apply {
            setMessage(message)
            setCancelable(cancelable)
            show()
        }
    }

    fun close() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}

/** Whether the device has a connected network. */
fun Context.isInternetConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}
