package app.pay

import app.listener.BillingListener
import com.android.billingclient.api.BillingResult
import com.cb.pay.GooglePayClient

/**
 * BillingListener implementation for Google Play Billing connection results.
 * Stores the response code in GooglePayClient and passes it on to the callback.
 */
class BillingResultListener(
    val callback: (responseCode: Int) -> Unit
) : BillingListener {

    /**
     * The code is stored on GooglePayClient before the callback runs, so both read the same value.
     */
    override fun onBillingResult(billingResult: BillingResult) {
        GooglePayClient.billingResponseCode = billingResult.responseCode
        callback(GooglePayClient.billingResponseCode)
    }

    override fun onBillingServiceDisconnected() {
        // -1 marks a disconnect. billingResponseCode keeps its previous value.
        callback(-1)
    }
}
