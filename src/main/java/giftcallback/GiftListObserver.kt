package giftcallback

import app.websocket.handler.ResponseObserver
import com.cb.gift.GiftSender
import com.cb.http.BaseResponse
import com.net.httpworker.entity.GiftListData

/** Keeps the backend's gift list on the shared sender and hands it and the free gifts to its listener. */
class GiftListObserver(private val sender: GiftSender) : ResponseObserver<GiftListData>() {
    override fun onSuccess(response: BaseResponse<GiftListData>) {
        val list = response.data?.list
        if (!response.isSuccess || list == null) return onFailure(null)
        sender.gifts = list.toMutableList()
        sender.callback?.onLoadGiftSuccess(list)
        sender.callback?.onFreeGift(response.data?.free_gift)
    }

    override fun onFailure(e: Throwable?) {
        sender.callback?.onLoadGiftError()
    }
}
