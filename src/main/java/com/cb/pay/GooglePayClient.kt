package com.cb.pay

/** The app's Google Play Billing client state: the last connection's response code. */
object GooglePayClient {
    var billingResponseCode: Int = -1
}
