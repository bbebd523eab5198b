package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.CommonApi
import http.RetrofitClient
import app.websocket.handler.ListModel

class CommonModel(var lifecycle: Lifecycle? = null) : ListModel() {
    /**
     * Public and lazy; the shared RetrofitClient instance is created here only if still null.
     */
    val commonService: CommonApi by lazy {
        if(RetrofitClient.instance == null){
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(CommonApi::class.java)
    }
}
