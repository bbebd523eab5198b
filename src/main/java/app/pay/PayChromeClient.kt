package app.pay

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cb.pay.WebviewPayActivity

/**
 * Lets the payment activity follow its web view by logging console messages and forwarding
 * JavaScript alerts and load progress.
 */
class PayChromeClient(val activity: WebviewPayActivity) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Log.d("TAG", "onConsoleMessage: ${consoleMessage?.message()}")
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        activity.handleJsAlert()
        // The activity is notified first, then the WebView's default alert handling still runs.
        return super.onJsAlert(view, url, message, result)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
         activity.updateProgress(newProgress)
    }




}
