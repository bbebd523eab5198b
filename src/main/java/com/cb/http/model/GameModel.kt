package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.GameApi
import http.IndentingJsonWriter
import app.websocket.handler.ListModel

class GameModel(var lifecycle: Lifecycle? = null) : ListModel() {

    /**
     * Created on first access; the shared IndentingJsonWriter instance is set up only if still
     * null.
     */
    private val service by lazy {
        if(IndentingJsonWriter.instance == null){
            IndentingJsonWriter.instance = IndentingJsonWriter()
        }
        IndentingJsonWriter.instance!!.create(GameApi::class.java)
    }
}
