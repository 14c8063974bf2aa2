/*
 * Reads the title and page address from the intent, shows the title in the header and loads the
 * page in a WebView with JavaScript on. The back image just finishes the activity.
 */
package com.sylavel.fasttrackbooking1.menu.feeder

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sylavel.fasttrackbooking1.R

/**
 * Shows the page of the "webviewurl" extra (feeder status or a ticket) under the "feederstatus"
 * title.
 */
class FeederWebviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feederwebview)
        findViewById<TextView>(R.id.header_feederweb).text = intent.getStringExtra("feederstatus")
        findViewById<ImageView>(R.id.back_feederweb).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.webView_feeders)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.webViewClient = WebViewClient()
        // Nothing is loaded when the extra is missing.
        intent.getStringExtra("webviewurl")?.let { webView.loadUrl(it) }
    }
}
