package com.sylavel.fasttrackbooking1

import android.content.Context
import android.net.Uri

import java.io.File

/**
 * Turns an image Uri picked from the gallery into a file path that can be read directly.
 */
object FileUtils {

    /**
     * A file Uri gives its own path; any other Uri (a content Uri from the gallery) is copied to
     * a file in the cache folder and that file's path is returned.
     */
    fun getPath(context: Context, uri: Uri): String {
        if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path!!
        }
        val copy = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            copy.outputStream().use { output -> input.copyTo(output) }
        }
        return copy.absolutePath
    }
}
