package vipview

import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product

/** The VIP store as its presenter sees it. */
interface IPaymentSuccessView {
    fun onVipProductList(list: List<Product?>?)
    fun onPaymentList(list: List<Payment>?)
}
