/*
 * Keeps one lazily created GiftSender that holds a GiftListener callback and a cached gift list
 * for dialogs to share. The static sendGift gives the gift a fresh message id and sends it through
 * GiftRepo, with a SendGiftObserver wrapping the caller's callback. It then records an analytics
 * event.
 */
package com.cb.gift

import analytics.AnalyticsTracker
import com.cb.giftkit.SendGiftCallbackAdapter
import com.cb.http.repository.GiftRepo
import com.net.httpworker.entity.GiftsBean
import giftcallback.GiftListener
import giftcallback.SendGiftObserver
import java.util.UUID

class GiftSender {
    var callback: GiftListener? = null
    var gifts: MutableList<GiftsBean>? = null

    companion object {
        @JvmField
        var instance: GiftSender? = null

        @JvmStatic
        fun getInstance(): GiftSender {
            // The instance is created on first use without any locking, and the field is public,
            // so other code can also replace or clear it directly.
            if (instance == null) {
                instance = GiftSender()
            }
            return instance!!
        }

        @JvmStatic
        fun sendGift(dstId: Int, count: Int, gift: GiftsBean, callback: SendGiftCallbackAdapter) {
            // Each send gets its own random UUID string, which is written into the gift before the
            // request so the gift and the request carry the same id.
            val messageId = UUID.randomUUID().toString()
            gift.setMessageId(messageId)
            GiftRepo.sendGift(
                messageId,
                dstId,
                gift.getId(),
                gift.getScene(),
                count,
                SendGiftObserver(callback)
            )
            // The event is tracked as soon as the request is issued, not when its result comes
            // back. The count is stored under "amount" as a string.
            AnalyticsTracker.track("gift_drawer_send", object : HashMap<String, String>() {
                init {
                    put("dst_id", dstId.toString())
                    put("gift_id", gift.getId().toString())
                    put("amount", count.toString())
                }
            })
        }
    }
}
