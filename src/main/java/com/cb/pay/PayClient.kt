package com.cb.pay

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.pay.BillingResultListener
import app.pay.PayCallback
import app.picker.transactionUrl
import com.android.billingclient.api.BillingClient
import analytics.PageTracker

/**
 * Runs a purchase: channel 1 through Google Play billing once connected, any other through the web payment page,
 * whose closing with RESULT_OK (the page spoke its result) means the order is to be checked.
 */
class PayClient private constructor() {
    fun launch(activity: Activity, pay: Pay, callback: PayCallback) {
        if (pay.channel == 1) {
            // The purchase runs once billing's connection answers OK (BillingResultListener); else it fails.
            BillingClient.startConnection(BillingResultListener { code ->
                val result = if (code == BillingClient.BillingResponseCode.OK) BillingClient.launchBillingFlow(activity, pay.productId).responseCode else code
                if (result == BillingClient.BillingResponseCode.OK) {
                    callback.onPaySuccess(pay.channel, pay.paymentId, pay.orderId)
                } else if (result == BillingClient.BillingResponseCode.USER_CANCELED) {
                    callback.onPayCancel(pay.channel, pay.paymentId, pay.orderId)
                } else {
                    callback.onPayFail(pay.channel, pay.paymentId, pay.orderId)
                }
            })
            return
        }
        val page = Intent(activity, WebviewPayActivity::class.java)
            .putExtra("url", transactionUrl(pay.paymentName, pay.productId, pay.source, PageTracker.current?.root ?: "other"))
        val registry = (activity as ComponentActivity).activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        launcher = registry.register("pay:" + pay.orderId, ActivityResultContracts.StartActivityForResult()) { result ->
            launcher?.unregister()
            if (result.resultCode == Activity.RESULT_OK) {
                callback.onPaySuccess(pay.channel, pay.paymentId, pay.orderId)
            } else {
                callback.onPayCancel(pay.channel, pay.paymentId, pay.orderId)
            }
        }
        launcher.launch(page)
    }

    fun launchPay(activity: Activity, pay: Pay, callback: PayCallback) = launch(activity, pay, callback)

    /** Results reach launch's own registration; screens forward theirs here as well. */
    fun dispatchActivityResult(requestCode: Int, data: Intent?) {
    }

    fun handleActivityResult(requestCode: Int, data: Intent?) {
    }

    companion object {
        private val client by lazy { PayClient() }

        @JvmStatic
        fun get(): PayClient = client

        @JvmStatic
        fun getInstance(): PayClient = client
    }
}
