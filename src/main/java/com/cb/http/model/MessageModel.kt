package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.MessageApi
import http.IndentingJsonWriter
import app.websocket.handler.ListModel

class MessageModel(var lifecycle: Lifecycle? = null) : ListModel() {

    /**
     * Public and lazy; the shared IndentingJsonWriter instance is created only if still null.
     */
    val messageService: MessageApi by lazy {
        if(IndentingJsonWriter.instance == null){
            IndentingJsonWriter.instance = IndentingJsonWriter()
        }
        IndentingJsonWriter.instance!!.create(MessageApi::class.java)
    }
}
