package com.net.httpworker.entity

/** A product answer: the main list, the extra list, and the payment ways. */
data class ProductData(
    val list: List<Product>? = null,
    val extra_list: List<Product>? = null,
    val payments: ArrayList<Payment>? = null,
)
