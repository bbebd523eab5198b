package com.cb.router.service.gift

import com.net.httpworker.entity.GiftsBean

/** The outcome of one gift send. */
interface ISendGiftCallback {
    fun sendSuccess(dstId: Int, messageId: String, bean: GiftsBean)

    fun onFailure(msg: String?)
}
