package com.cb.router.service.gift

import com.net.httpworker.entity.GiftsBean

/** What the gift dialog's opener is told: a gift chosen to send, or a top-up needed first. */
interface IGiftServiceCallback {
    fun onSendGiftBean(count: Int, bean: GiftsBean?)

    fun goReCharge()
}
