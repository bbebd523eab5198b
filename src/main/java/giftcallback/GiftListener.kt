package giftcallback

import com.net.httpworker.entity.FreeGiftData
import com.net.httpworker.entity.GiftsBean

/** The gift dialog's view of the backend: the gift list, the account's balance and free gifts. */
interface GiftListener {
    fun onLoadGiftSuccess(list: List<GiftsBean>)

    fun onLoadGiftError()

    fun onMyBalance(balance: String)

    fun onFreeGift(data: FreeGiftData?)
}
