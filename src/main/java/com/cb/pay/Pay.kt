package com.cb.pay

/** One purchase to run: the order the backend made, the way it is paid and what it buys. */
class Pay(
    val channel: Int,
    val paymentId: String,
    val paymentName: String,
    val orderId: String,
    val productId: String,
    val source: String,
)
