package com.net.httpworker.entity

import java.io.Serializable

/** A store product: its id, name, Play price, shown price and unit, and whether it is a "willing" offer. */
data class Product(
    val id: String = "",
    val name: String = "",
    val goo_price: String = "",
    val display_price: String = "",
    val display_unit: String = "",
    val isWillingProduct: Boolean = false,
) : Serializable
