package giftcallback

import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse

/** The backend's answer to a gift send: success, or its refusal (such as a short balance) or a failed request. */
class SendGiftObserver(private val listener: SendGiftListener) : ResponseObserver<Any?>() {
    override fun onSuccess(response: BaseResponse<Any?>) {
        if (response.isSuccess) listener.onSuccess() else listener.onFailure(response.msg)
    }

    override fun onFailure(e: Throwable?) {
        listener.onFailure(e?.message)
    }
}
