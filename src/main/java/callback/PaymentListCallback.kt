package callback

/** Receives the payment ways. */
interface PaymentListCallback {
    fun onPayment(paymentWays: ArrayList<*>?)
}
