/*
 * Runs product purchases through one shared instance, returned by both get() and getInstance().
 * pay() asks ProductRepo for an order and, with usable order data, hands a Pay to the listener's
 * launchPayPayment; once paying succeeds, queryOrder() is called, and its answer comes back
 * through queryOrderResult. Replies go to whichever listener is set when they arrive, so it must
 * be set before pay() and kept until the result.
 */
package com.cb.store

import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse
import com.cb.http.repository.ProductRepo
import com.cb.pay.Pay
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product

/**
 * Buys a product: asks the backend for an order, hands it to the listening screen to pay, and
 * checks the order once paying is done.
 */
class ProductPayHelper private constructor() {
    interface Listener {
        fun launchPayPayment(pay: Pay)
        fun queryOrderResult(success: Boolean, orderId: String?)
        fun generatePayFailure()
    }

    interface OrderListener : Listener

    /**
     * Only one listener at a time; setting it replaces the previous one.
     */
    var listener: Listener? = null

    fun pay(source: String?, payment: Payment, product: Product) {
        ProductRepo.createOrder(source, payment.id, product.id, object : ResponseObserver<ProductRepo.Order>() {
            override fun onSuccess(response: BaseResponse<ProductRepo.Order>) {
                val order = response.data
                // A successful reply with no order data counts as a failure, like a network error
                // in onFailure.
                if (response.isSuccess && order != null) {
                    listener?.launchPayPayment(Pay(payment.channel, payment.id, payment.name, order.order_id, product.id, source ?: ""))
                } else {
                    listener?.generatePayFailure()
                }
            }

            override fun onFailure(e: Throwable) {
                listener?.generatePayFailure()
            }
        })
    }

    /** type 1: a product bought in a store; the order id comes last. */
    fun queryOrder(channel: Int, type: Int, paymentId: String, orderId: String) {
        ProductRepo.queryOrder(orderId, object : ResponseObserver<ProductRepo.Order>() {
            override fun onSuccess(response: BaseResponse<ProductRepo.Order>) {
                // A null order or a null paid flag reads as unpaid.
                listener?.queryOrderResult(response.isSuccess && response.data?.paid == true, orderId)
            }

            override fun onFailure(e: Throwable) {
                listener?.queryOrderResult(false, orderId)
            }
        })
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so one instance is made, on first use.
         */
        private val helper by lazy { ProductPayHelper() }

        @JvmStatic
        fun get(): ProductPayHelper = helper

        @JvmStatic
        fun getInstance(): ProductPayHelper = helper
    }
}
