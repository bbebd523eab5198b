package giftcallback

import app.websocket.handler.ResponseObserver
import com.cb.gift.GiftSender
import com.cb.http.BaseResponse
import com.net.httpworker.entity.profile.AccountData

/** Hands the account's diamonds to the shared sender's listener as its balance. */
class UserAccountCallback(private val sender: GiftSender) : ResponseObserver<AccountData>() {
    override fun onSuccess(response: BaseResponse<AccountData>) {
        val account = response.data ?: return
        sender.callback?.onMyBalance(account.diamonds.toString())
    }
}
