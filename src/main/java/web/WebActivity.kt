/*
 * Shows the page named by the "webUrl" extra in a WebView that fills the activity, with JavaScript
 * and DOM storage on. Back steps through the page's own history before it leaves the screen.
 */
package web

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** The app's web screen: the page at the "webUrl" extra (privacy, terms, security centre, ...). */
@Route(path = "/web/activity")
class WebActivity : AppCompatActivity() {
    /**
     * Built in onCreate, so it must not be read before then; onBackPressed relies on it.
     */
    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // With no extra the WebView stays blank.
        intent.getStringExtra("webUrl")?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
