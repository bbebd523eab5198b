package com.cb.pay

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.pay.PayChromeClient
import app.pay.PayWebViewClient
import com.cb.main.R

/**
 * The web payment page: loads the payment URL given as extra "url", shows its progress, and hands
 * links of payment apps (any scheme but http and https) to those apps.
 */
class WebviewPayActivity : AppCompatActivity() {
    private lateinit var progressBar: ProgressBar

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_pay)
        progressBar = findViewById(R.id.progress_bar)
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = PayWebViewClient(this)
        webView.webChromeClient = PayChromeClient(this)
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    fun shouldInterceptUrl(url: String?): Boolean {
        val scheme = url?.let { Uri.parse(it).scheme } ?: return false
        return scheme != "http" && scheme != "https"
    }

    fun handlePayUrl(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.pay_app_missing, Toast.LENGTH_SHORT).show()
        }
    }

    /** The bar shows while the page loads and hides at 100. */
    fun updateProgress(progress: Int) {
        progressBar.progress = progress
        progressBar.visibility = if (progress >= 100) View.GONE else View.VISIBLE
    }

    /** The payment page speaks through alerts once it has a result: the caller checks the order. */
    fun handleJsAlert() {
        setResult(RESULT_OK)
    }
}
