package com.sylavel.fasttrackbooking1.runtimepermission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for the camera permission (and, before Android 11, storage write for the camera file) on
 * behalf of a fragment and reports the outcome to [listener]. The fragment passes its
 * onRequestPermissionsResult calls on to [onRequestPermissionsResult].
 */
class CameraPermissionHelper(
    private val requestCode: Int,
    private val fragment: Fragment,
    private val listener: PermissionListener
) {

    interface PermissionListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    private val permissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            arrayOf(Manifest.permission.CAMERA)
        else
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Reports granted at once when every permission is held, else shows the system request. */
    fun openPermissionDialog() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) !=
                PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted()
        } else {
            fragment.requestPermissions(missing.toTypedArray(), requestCode)
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode != this.requestCode) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            listener.onPermissionGranted()
        } else {
            listener.onPermissionDenied()
        }
    }
}
