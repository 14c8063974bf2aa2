package com.sylavel.fasttrackbooking1

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager

import androidx.fragment.app.Fragment

/** Base of the app's fragments: a plain progress dialog while a request runs, and a network check. */
open class BaseFragment : Fragment() {
    private var progressDialog: ProgressDialog? = null

    fun showLoadingProgressBar(message: String, cancelable: Boolean) {
        closeProgressBar()
        progressDialog = ProgressDialog(requireContext()).apply {
            setMessage(message)
            setCancelable(cancelable)
            show()
        }
    }

    fun closeProgressBar() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun checkInternetStatus(): Boolean {
        val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
