package app.pay

/** The outcome of a purchase run by PayClient: channel, payment id, order id. */
interface PayCallback {
    fun onPaySuccess(code: Int, paymentId: String?, orderId: String?)
    fun onPayCancel(code: Int, paymentId: String?, orderId: String?)
    fun onPayFail(code: Int, paymentId: String?, orderId: String?)
}
