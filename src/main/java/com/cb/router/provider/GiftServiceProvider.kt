/*
 * Forwards gift dialog and gift sending calls, unchanged, to a delegate from
 * giftServiceInitializer. The delegate is built lazily on first use and then reused.
 */
package com.cb.router.provider

import android.content.Context
import com.cb.router.service.gift.IGiftService
import com.cb.router.service.gift.IGiftServiceCallback
import com.cb.router.service.gift.ISendGiftCallback
import com.net.httpworker.entity.GiftsBean

object GiftServiceProvider : IGiftService {

    private val service by lazy { giftServiceInitializer() }

    override fun showGiftDialog(context: Context, callback: IGiftServiceCallback?) {
        service.showGiftDialog(context, callback)
    }

    override fun sendGift(
        scene: Int,
        giftId: Int,
        receiver: String?,
        count: Int,
        bean: GiftsBean,
        callback: ISendGiftCallback?
    ) {
        // Arguments go through in the same order. Either receiver or callback may be null, and
        // this layer checks neither.
        service.sendGift(scene, giftId, receiver, count, bean, callback)
    }

    override fun dismissGiftDialog() {
        service.dismissGiftDialog()
    }

    override fun init(context: Context?) {}
}
