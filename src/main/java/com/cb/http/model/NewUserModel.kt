package com.cb.http.model

import androidx.lifecycle.Lifecycle
import app.api.UserApi
import http.IndentingJsonWriter
import app.websocket.handler.ListModel

class NewUserModel(var lifecycle: Lifecycle? = null) : ListModel() {
    /**
     * Created on first use, after making sure the shared IndentingJsonWriter instance exists.
     */
    private val userService by lazy {
        if(IndentingJsonWriter.instance == null){
            IndentingJsonWriter.instance = IndentingJsonWriter()
        }
        IndentingJsonWriter.instance!!.create(UserApi::class.java)
    }
}
