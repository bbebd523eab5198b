// Stand-in for Google Play Billing's BillingClient (com.android.billingclient), for the billing service:
// a purchase flow that no store answers, so it always comes back unpaid.
package com.android.billingclient.api

import android.app.Activity
import app.listener.BillingListener

object BillingClient {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
    }

    /** Connects to the store; none answers here, so the connection reports billing unavailable. */
    fun startConnection(listener: BillingListener) =
        listener.onBillingResult(BillingResult(BillingResponseCode.BILLING_UNAVAILABLE))

    fun launchBillingFlow(activity: Activity, productId: String): BillingResult =
        BillingResult(BillingResponseCode.BILLING_UNAVAILABLE)
}
