package call

import android.os.Bundle
import app.websocket.handler.ResponseObserver
import com.cb.call.CallManager
import com.cb.http.BaseResponse
import com.google.gson.JsonElement

/** Receives the backend's answer to taking an incoming call (/v1/call/agree) and hands it, with the bundle, to the manager. */
class AgreeCallObserver(private val bundle: Bundle?, private val manager: CallManager) : ResponseObserver<JsonElement>() {
    override fun onSuccess(response: BaseResponse<JsonElement>) = manager.agreeAnswered(response, bundle)

    override fun onFailure(e: Throwable?) = manager.agreeAnswered(null, bundle)
}
