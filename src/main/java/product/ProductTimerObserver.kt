package product

import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse

/** Keeps the promotion's end (end_time, epoch seconds) that the backend answers in PromotionTimerState. */
class ProductTimerObserver(private val callback: (() -> Unit)?) : ResponseObserver<Any?>() {
    override fun onSuccess(response: BaseResponse<Any?>) {
        val end = (response.data as? Map<*, *>)?.get("end_time") as? Number
        if (response.isSuccess && end != null) PromotionTimerState.endTime = end.toLong()
        callback?.invoke()
    }
}
