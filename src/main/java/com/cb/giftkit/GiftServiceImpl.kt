package com.cb.giftkit

import android.content.Context
import app.websocket.handler.ResponseObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.gift.GiftSender
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.router.service.gift.IGiftService
import com.cb.router.service.gift.IGiftServiceCallback
import com.cb.router.service.gift.ISendGiftCallback
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.profile.AccountData

/**
 * The gift calls for other parts (/gift/service): the gift dialog, whose chosen gift goes to its
 * opener, and sending a gift, which the backend charges; a send the balance does not cover sends
 * the opener of the last dialog to the top-up.
 */
@Route(path = "/gift/service")
class GiftServiceImpl : IGiftService {
    private var dialog: GiftDialog? = null
    private var opener: IGiftServiceCallback? = null

    override fun init(context: Context?) {}

    override fun showGiftDialog(context: Context, callback: IGiftServiceCallback?) {
        // The last dialog goes at once: its end clears what the new one sets on the shared sender.
        val last = dialog
        dialog = null
        last?.takeIf { it.isAdded && !it.isStateSaved }?.dismissNow()
        opener = callback
        val giftDialog = GiftDialog()
        giftDialog.setOnSendClickListener(object : GiftDialog.OnSendClickListener {
            override fun onSendClick(count: Int, gift: GiftsBean?) {
                callback?.onSendGiftBean(count, gift)
            }
        })
        dialog = giftDialog
        giftDialog.showDialog(context, null)
    }

    override fun dismissGiftDialog() {
        val shown = dialog ?: return
        dialog = null
        shown.dismissDialog()
    }

    override fun sendGift(scene: Int, giftId: Int, receiver: String?, count: Int, bean: GiftsBean, callback: ISendGiftCallback?) {
        val dstId = receiver?.toIntOrNull() ?: 0
        val opener = opener
        // GiftSender marks the bean with this send's message id.
        GiftSender.sendGift(dstId, count, bean, SendGiftCallbackAdapter(object : ISendGiftCallback {
            override fun sendSuccess(dstId: Int, messageId: String, bean: GiftsBean) {
                callback?.sendSuccess(dstId, messageId, bean)
            }

            override fun onFailure(msg: String?) {
                callback?.onFailure(msg)
                UserRepo.fetchUserAccount(null, object : ResponseObserver<AccountData>() {
                    override fun onSuccess(response: BaseResponse<AccountData>) {
                        val diamonds = response.data?.diamonds ?: return
                        if (diamonds < bean.price * count) opener?.goReCharge()
                    }
                })
            }
        }, dstId, "", bean))
    }
}
