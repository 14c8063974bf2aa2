package com.sylavel.fasttrackbooking1

import androidx.fragment.app.Fragment

/** Base of the app's fragments: a plain progress dialog while a request runs, and a network check. */
open class BaseFragment : Fragment() {
    private val loadingProgress = LoadingProgress()

    fun showLoadingProgressBar(message: String, cancelable: Boolean) = loadingProgress.show(requireContext(), message, cancelable)

    fun closeProgressBar() = loadingProgress.close()

    fun checkInternetStatus(): Boolean = requireContext().isInternetConnected()
}
