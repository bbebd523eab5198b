package com.cb.http.repository

import app.api.PaymentProductApi
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData
import http.RetrofitClient
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The store's products, payment ways and orders. */
object ProductRepo : ListModel() {
    /** The order calls; the product lists are in PaymentProductApi. */
    interface OrderApi {
        /** Creates an unpaid order: answers {order_id}. */
        @POST("/v1/payment/order/create")
        fun createOrder(@Body requestBody: RequestBody?): Observable<BaseResponse<Order>>

        /** Answers the order with its state: paid or not. */
        @POST("/v1/payment/order/query")
        fun queryOrder(@Body requestBody: RequestBody?): Observable<BaseResponse<Order>>
    }

    class Order(val order_id: String = "", val paid: Boolean = false)

    private fun <T> api(service: Class<T>): T {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        return RetrofitClient.instance!!.create(service)
    }

    private val productApi by lazy { api(PaymentProductApi::class.java) }
    private val orderApi by lazy { api(OrderApi::class.java) }

    fun getProductList(observer: ResponseObserver<ProductData>) {
        execute(productApi.getNewDiamondStore(ProductRequest().build()), null, observer)
    }

    fun getProductList4Popup(observer: ResponseObserver<ProductData>) {
        execute(productApi.getDiamondPopup(ProductRequest().build()), null, observer)
    }

    fun getVipProductList(observer: ResponseObserver<ProductData>) {
        execute(productApi.getVipStore(ProductRequest().build()), null, observer)
    }

    fun getPayment(observer: ResponseObserver<ProductData>) {
        execute(productApi.getPaymentWays(ProductRequest().build()), null, observer)
    }

    fun createOrder(source: String?, paymentId: String, productId: String, observer: ResponseObserver<Order>) {
        val body = ProductRequest().add(source, "source").add(paymentId, "payment_id").add(productId, "product_id")
        execute(orderApi.createOrder(body.build()), null, observer)
    }

    @JvmStatic
    fun getInstance(): ProductRepo = this

    /** The product API, under the names the popups call it by. */
    fun service(): PaymentProductApi = productApi

    fun getService(): PaymentProductApi = productApi

    /** The "who likes me" paywall's products: the VIP popup's. */
    fun getProducts(lifecycle: androidx.lifecycle.Lifecycle?, observer: ResponseObserver<ProductData>) {
        execute(productApi.getVipPopup(ProductRequest().build()), lifecycle, observer)
    }

    fun getVipProductList4Popup(observer: ResponseObserver<ProductData>) {
        execute(productApi.getVipPopup(ProductRequest().build()), null, observer)
    }

    /** The current promotion's end, for the popups' countdowns. */
    fun getTimerPromotion(observer: ResponseObserver<Any?>) {
        execute(productApi.getDiamondPopupTimes(ProductRequest().build()), null, observer)
    }

    /** Asks again for the promotion the popups count down to. */
    fun refresh() = getTimerPromotion(product.ProductTimerObserver(null))

    fun requestProducts() = refresh()

    fun queryOrder(orderId: String, observer: ResponseObserver<Order>) {
        execute(orderApi.queryOrder(ProductRequest().add(orderId, "order_id").build()), null, observer)
    }
}
