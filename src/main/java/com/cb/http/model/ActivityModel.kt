package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.ActivityApi
import http.RetrofitClient
import app.websocket.handler.ListModel

class ActivityModel(var lifecycle: Lifecycle? = null) : ListModel() {

    /**
     * Created on first access; reuses the shared RetrofitClient instance, creating it only if
     * still null.
     */
    private val service by lazy {
        if(RetrofitClient.instance == null){
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(ActivityApi::class.java)
    }
}
