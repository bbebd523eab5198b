/*
 * Each method fires one backend request and hands its result to the attached view, dropping it
 * when no view is attached. The store and popup product lists both arrive through
 * onVipProductList, so the view cannot tell them apart by the callback alone.
 */
package com.cb.store

import app.websocket.handler.ResponseObserver
import callback.PaymentListCallback
import callback.ProductListCallback
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.repository.ProductRepo
import com.cb.http.repository.ReportRepo
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product
import product.PaymentObserver
import product.ProductObserver
import vipview.IPaymentSuccessView

/** The VIP store's data: its products and the payment ways. */
class VipPresenter : BaseUIPresenter<IPaymentSuccessView>() {
    fun getVipProductListForStore() {
        ProductRepo.getVipProductList(ProductObserver(object : ProductListCallback {
            override fun onProductList(products: List<Product>?, extraProducts: List<Product>?) {
                view?.onVipProductList(products)
            }
        }))
    }

    /** The VIP popup's products (the backend's vipPopup). */
    fun getVipProductListForPopup() {
        ProductRepo.getVipProductList4Popup(ProductObserver(object : ProductListCallback {
            override fun onProductList(products: List<Product>?, extraProducts: List<Product>?) {
                view?.onVipProductList(products)
            }
        }))
    }

    fun getPayment() {
        ProductRepo.getPayment(PaymentObserver(object : PaymentListCallback {
            override fun onPayment(paymentWays: ArrayList<*>?) {
                // Elements that are not Payment are dropped; a null list reaches the view as null.
                view?.onPaymentList(paymentWays?.filterIsInstance<Payment>())
            }
        }))
    }

    fun reportCallLocation() {
        // Sends the "vip_buy" report; the reply is ignored and the view is not told.
        ReportRepo.report("vip_buy", object : ResponseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>) {}
        })
    }
}
