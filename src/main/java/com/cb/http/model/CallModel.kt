package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.CallApi
import http.RetrofitClient
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest

class CallModel(var lifecycle: Lifecycle? = null) : ListModel() {


    /**
     * Public and lazy; created on first access, after ensuring the shared RetrofitClient
     * instance exists.
     */
    val callService: CallApi by lazy {
        if(RetrofitClient.instance == null){
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(CallApi::class.java)
    }

    fun api(): CallApi = callService

    /** The lifecycle the requests run in. */
    val scope: Lifecycle? get() = lifecycle

    fun endCall(channelName: String?, reason: String, complete: Boolean) {
        val body = ProductRequest()
        // The channel name may be null and is still put under "channel_name".
        body.put(channelName, "channel_name")
        body.put(complete, "complete")
        body.put(reason, "close_reason")
        // A null observer is passed, so the response is not reported back.
        execute(callService.endCall(body.body()), lifecycle, null)
    }
}
