// Stand-in for Google Play Billing's BillingResult (com.android.billingclient), for the billing service:
// the response code of a billing call. Nothing here ever reports a purchase.
package com.android.billingclient.api

class BillingResult(val responseCode: Int)
