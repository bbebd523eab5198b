package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.ActivityApi
import http.IndentingJsonWriter
import app.websocket.handler.ListModel

class ActivityModel(var lifecycle: Lifecycle? = null) : ListModel() {

    /**
     * Created on first access; reuses the shared IndentingJsonWriter instance, creating it only if
     * still null.
     */
    private val service by lazy {
        if(IndentingJsonWriter.instance == null){
            IndentingJsonWriter.instance = IndentingJsonWriter()
        }
        IndentingJsonWriter.instance!!.create(ActivityApi::class.java)
    }
}
