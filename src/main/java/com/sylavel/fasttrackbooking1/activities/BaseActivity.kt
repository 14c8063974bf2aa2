package com.sylavel.fasttrackbooking1.activities

import androidx.appcompat.app.AppCompatActivity
import com.sylavel.fasttrackbooking1.LoadingProgress

/** Base of the app's activities: a plain progress dialog while a request runs. */
open class BaseActivity : AppCompatActivity() {
    private val loadingProgress = LoadingProgress()

    fun showLoadingProgressBar(message: String, cancelable: Boolean) = loadingProgress.show(this, message, cancelable)

    fun closeProgressBar() = loadingProgress.close()
}
