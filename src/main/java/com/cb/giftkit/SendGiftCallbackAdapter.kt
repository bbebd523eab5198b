/*
 * Passes SendGiftListener results on to an optional ISendGiftCallback. A failure forwards its
 * message, and a success reports the stored destination id, message id and gift. When the callback
 * is null, both results are dropped.
 */
package com.cb.giftkit

import com.cb.router.service.gift.ISendGiftCallback
import com.net.httpworker.entity.GiftsBean
import giftcallback.SendGiftListener

class SendGiftCallbackAdapter(
    private val callback: ISendGiftCallback?,
    private val dstId: Int,
    private val messageId: String,
    private val bean: GiftsBean
) : SendGiftListener {
    override fun onFailure(msg: String?) {
        callback?.onFailure(msg)
    }

    override fun onSuccess() {
        callback?.sendSuccess(dstId, messageId, bean)
    }
}
