package product

import app.websocket.handler.ResponseObserver
import callback.PaymentListCallback
import callback.ProductListCallback
import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProductData

/** Hands a product answer's main and extra lists to the callback; a failed answer gives nothing. */
open class ProductObserver(private val callback: ProductListCallback?) : ResponseObserver<ProductData>() {
    override fun onSuccess(response: BaseResponse<ProductData>) {
        if (response.isSuccess) callback?.onProductList(response.data?.list, response.data?.extra_list)
    }
}

class PopupProductObserver(callback: ProductListCallback?) : ProductObserver(callback)

/** Hands the payment ways to the callback. */
class PaymentObserver(private val callback: PaymentListCallback) : ResponseObserver<ProductData>() {
    override fun onSuccess(response: BaseResponse<ProductData>) {
        if (response.isSuccess) callback.onPayment(response.data?.payments)
    }
}
