package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.CommonApi
import http.IndentingJsonWriter
import app.websocket.handler.ListModel

class CommonModel(var lifecycle: Lifecycle? = null) : ListModel() {
    /**
     * Public and lazy; the shared IndentingJsonWriter instance is created here only if still null.
     */
    val commonService: CommonApi by lazy {
        if(IndentingJsonWriter.instance == null){
            IndentingJsonWriter.instance = IndentingJsonWriter()
        }
        IndentingJsonWriter.instance!!.create(CommonApi::class.java)
    }
}
