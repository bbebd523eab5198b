package com.cb.storeui.base

import com.net.httpworker.entity.Product

/** Told by a charge popup: a product was chosen to buy, or the popup closed. */
interface ChargeListener {
    fun goCharge(product: Product) {}

    fun closeDialog() {}
}
