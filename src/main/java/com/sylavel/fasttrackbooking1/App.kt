/*
 * Builds the Prefs store in onCreate, which runs before any activity, so keys such as customerId
 * that the splash and login screens read are ready from the first screen.
 */
package com.sylavel.fasttrackbooking1

import android.app.Application
import android.content.ContextWrapper

import com.pixplicity.easyprefs.library.Prefs

/** The application: sets up Prefs, which every screen reads. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Prefs.Builder()
            .setContext(this)
            .setMode(ContextWrapper.MODE_PRIVATE)
            .setPrefsName(packageName)
            .setUseDefaultSharedPreference(true)
            .build()
    }
}
