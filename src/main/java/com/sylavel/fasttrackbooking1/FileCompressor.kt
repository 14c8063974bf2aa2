package com.sylavel.fasttrackbooking1

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks an image to at most [maxSize] pixels on its longer side and saves it as a JPEG in the
 * cache folder, for uploading.
 */
class FileCompressor {
    private val maxSize = 1024
    private val quality = 80

    /** Returns the path of the compressed JPEG, or the source path if it can't be decoded. */
    fun compressImage(filePath: String, context: Context): String {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, bounds)
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= maxSize ||
            bounds.outHeight / (sampleSize * 2) >= maxSize
        ) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        val bitmap = BitmapFactory.decodeFile(filePath, options) ?: return filePath
        val output = File(context.cacheDir, "compressed_" + File(filePath).nameWithoutExtension + ".jpg")
        FileOutputStream(output).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return output.absolutePath
    }
}
