package com.sylavel.fasttrackbooking1.activities

import android.app.ProgressDialog

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities: a plain progress dialog while a request runs. */
open class BaseActivity : AppCompatActivity() {
    private var progressDialog: ProgressDialog? = null

    fun showLoadingProgressBar(message: String, cancelable: Boolean) {
        closeProgressBar()
        progressDialog = ProgressDialog(this).apply {
            setMessage(message)
            setCancelable(cancelable)
            show()
        }
    }

    fun closeProgressBar() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
