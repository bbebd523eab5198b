package app.rx.transform

import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse

/**
 * Observer that ignores both the response and any error
 */
class NoOpObserverThree : ResponseObserver<Any>(null) {
    override fun onSuccess(result: BaseResponse<Any>?) {
    }

    /**
     * Errors stop here; nothing is logged or rethrown.
     */
    override fun onFailure(e: Throwable?) {
    }
}
