/*
 * Opens the system content picker for any image, decodes the picked image into a bitmap and copies
 * its pixels into a ZXing luminance source. MultiFormatReader then tries its default formats on
 * it. A found code is shown and returned with RESULT_OK, and the activity ends. Otherwise the
 * screen shows a message and stays open for another pick.
 */
package com.sylavel.fasttrackbooking1.menu.feeder

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.sylavel.fasttrackbooking1.R

/**
 * Reads a code from a picked image (no camera here). The decoded text goes back to the caller
 * under "email_address".
 */
class ScannedBarcodeActivity : AppCompatActivity() {
    /**
     * Request code that lets onActivityResult tell the picker's result apart.
     */
    val IMAGE_PICK_CODE = 105

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_barcode)
        findViewById<Button>(R.id.btnAction).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), IMAGE_PICK_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, another request code or a missing Uri falls through with nothing
        // changed.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE && uri != null) {
            val value = decode(uri)
            if (value == null) {
                findViewById<TextView>(R.id.txtBarcodeValue).text = "No code found"
            } else {
                findViewById<TextView>(R.id.txtBarcodeValue).text = value
                setResult(Activity.RESULT_OK, Intent().putExtra("email_address", value))
                finish()
            }
        }
    }

    private fun decode(uri: android.net.Uri): String? {
        // Null when the stream cannot be opened or the bytes do not decode as an image.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        // One ARGB Int per pixel, e.g. a 1000 by 800 image needs 800000 entries.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        }
    }
}
