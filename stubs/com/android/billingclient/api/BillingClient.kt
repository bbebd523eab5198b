// Stand-in for Google Play Billing's BillingClient (com.android.billingclient, a billing service not
// in this build): a purchase flow that no store answers, so it always comes back unpaid.
package com.android.billingclient.api

import android.app.Activity

object BillingClient {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
    }

    fun launchBillingFlow(activity: Activity, productId: String): BillingResult =
        BillingResult(BillingResponseCode.BILLING_UNAVAILABLE)
}
