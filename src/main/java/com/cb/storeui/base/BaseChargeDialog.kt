package com.cb.storeui.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import account.AccountManager
import app.pay.PayCallback
import callback.PaymentListCallback
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.repository.ProductRepo
import com.cb.pay.Pay
import com.cb.pay.PayClient
import com.cb.store.ProductPayHelper
import com.cb.storeui.R
import com.cb.storeui.dialog.PayResultDialog
import com.cb.storeui.pay.PaymentActivity
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import product.PaymentObserver

/**
 * A charge popup: it loads the backend's payment ways, and a product it buys goes through the
 * stores' pay flow (PaymentActivity picks the way, ProductPayHelper makes the order, PayClient pays,
 * the order is checked); payFinish tells the outcome.
 */
abstract class BaseChargeDialog : BaseCenterDialog(), ProductPayHelper.Listener, PayCallback {
    @JvmField
    var listener: ChargeListener? = null
    private val payments = ArrayList<Payment>()
    private var payActivity: Activity? = null

    fun getListener(): ChargeListener? = listener

    abstract fun payFinish(success: Boolean)

    abstract fun reportCallLocation()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ProductRepo.getPayment(PaymentObserver(object : PaymentListCallback {
            override fun onPayment(paymentWays: ArrayList<*>?) {
                payments.clear()
                paymentWays?.filterIsInstance<Payment>()?.let { payments.addAll(it) }
            }
        }))
    }

    /**
     * Buys [product] for [source]: false while no payment way is known or the popup has no screen.
     * User type 4 pays with the first way at once; the others pick a way first.
     */
    fun goRecharge(source: String, product: Product): Boolean {
        val activity = activity ?: return false
        if (payments.isEmpty()) return false
        payActivity = activity
        ProductPayHelper.get().listener = this
        if (AccountManager.getInstance().getUserType() == 4) {
            ProductPayHelper.get().pay(source, payments[0], product)
        } else {
            PaymentActivity.start(activity, product, payments, 1, false, source)
        }
        return true
    }

    override fun launchPayPayment(pay: Pay) {
        payActivity?.let { PayClient.get().launch(it, pay, this) }
    }

    override fun onPaySuccess(code: Int, paymentId: String?, orderId: String?) {
        ProductPayHelper.get().queryOrder(code, 1, paymentId ?: "", orderId ?: "")
    }

    override fun queryOrderResult(success: Boolean, orderId: String?) {
        payActivity?.let { PayResultDialog().showResultDialog(it, if (success) 1 else 0, orderId ?: "") }
        finishPay(success)
    }

    override fun onPayCancel(code: Int, paymentId: String?, orderId: String?) {
        payActivity?.let { Toast.makeText(it, it.getString(R.string.str_on_pay_cancel, orderId), Toast.LENGTH_SHORT).show() }
        finishPay(false)
    }

    override fun onPayFail(code: Int, paymentId: String?, orderId: String?) {
        payActivity?.let { Toast.makeText(it, it.getString(R.string.str_on_pay_fail, orderId), Toast.LENGTH_SHORT).show() }
        finishPay(false)
    }

    override fun generatePayFailure() = finishPay(false)

    private fun finishPay(success: Boolean) {
        if (ProductPayHelper.get().listener === this) ProductPayHelper.get().listener = null
        payActivity = null
        payFinish(success)
    }

    override fun onDestroy() {
        super.onDestroy()
        reportCallLocation()
    }
}
