package com.sylavel.fasttrackbooking1

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets: a plain progress dialog while a request runs, and a network check. */
open class BaseBottomDialogFragment : BottomSheetDialogFragment() {
    private val loadingProgress = LoadingProgress()

    fun showLoadingProgressBar(message: String, cancelable: Boolean) = loadingProgress.show(requireContext(), message, cancelable)

    fun closeProgressBar() = loadingProgress.close()

    fun checkInternetStatus(): Boolean = requireContext().isInternetConnected()
}
