package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.MessageApi
import http.RetrofitClient
import app.websocket.handler.ListModel

class MessageModel(var lifecycle: Lifecycle? = null) : ListModel() {

    /**
     * Public and lazy; the shared RetrofitClient instance is created only if still null.
     */
    val messageService: MessageApi by lazy {
        if(RetrofitClient.instance == null){
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(MessageApi::class.java)
    }
}
