/*
 * Loads the page from the "url" extra into a WebView with JavaScript turned on. The back button
 * steps through the WebView's history before it closes the screen.
 */
package com.cb.yx

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.gamekit.R

/** A game's web page, from its url. */
@Route(path = "/yx/web/activity")
class YxWebActivity : AppCompatActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yx_web)
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, links load inside this WebView instead of being handed to a
        // browser.
        webView.webViewClient = WebViewClient()
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackClick(this, it) }
        // Without a url extra the page stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    companion object {
        /** Back within the game's pages first, then out of the game. */
        @JvmStatic
        fun onBackClick(activity: YxWebActivity, view: View?) {
            if (activity.webView.canGoBack()) activity.webView.goBack() else activity.finish()
        }
    }
}
