/*
 * Reports full progress when a page finishes and lets the payment activity take over any URL it
 * chooses to intercept.
 */
package app.pay

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cb.pay.WebviewPayActivity
import com.library.common.handler.ThreadPool

class PayWebViewClient(val activity: WebviewPayActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        activity.updateProgress(100)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        if (activity.shouldInterceptUrl(url)) {
            // An intercepted URL goes to the activity on the main thread, and returning true stops
            // the WebView from loading it.
            ThreadPool.runOnMainThread(Runnable { activity.handlePayUrl(url) })
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Both overloads use the same check, so string and request callbacks behave alike.
        val url = request?.url?.toString()
        if (activity.shouldInterceptUrl(url)) {
            ThreadPool.runOnMainThread(Runnable { activity.handlePayUrl(url) })
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

}
