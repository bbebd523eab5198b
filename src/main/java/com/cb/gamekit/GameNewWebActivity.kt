/*
 * Builds its only view in onCreate, a WebView with JavaScript enabled, and loads the "url" extra.
 * With no extra the view stays blank.
 */
package com.cb.gamekit

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** A game's web page (extra "url"); back goes back in the page, then closes it. */
class GameNewWebActivity : AppCompatActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: GameNewWebActivity, view: View?) {
            if (activity.webView.canGoBack()) activity.webView.goBack() else activity.finish()
        }
    }
}
