package app.listener

import com.android.billingclient.api.BillingResult

/** Hears how the connection to Google Play Billing went. */
interface BillingListener {
    fun onBillingResult(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}
