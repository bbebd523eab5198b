/*
 * Requests discover content for one function id through DiscoverApi. It puts the id under
 * "function_id" and hands the call, the constructor's lifecycle and the listener to ListModel's
 * execute. The lifecycle parameter has no default, so callers must pass one, even null.
 */
package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.DiscoverApi
import http.RetrofitClient
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver

class DiscoverModel(val lifecycle: Lifecycle?) : ListModel() {
    /**
     * Created on first use; creates the shared RetrofitClient instance only when it is still
     * null.
     */
    private val service by lazy {
        if(RetrofitClient.instance == null){
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(DiscoverApi::class.java)
    }

    fun fetchDiscover(functionId: Int, listener: ResponseObserver<Any>) {
        val body = ProductRequest()
        body.put(functionId, "function_id")
        execute(service.fetchDiscover(body.body()), lifecycle, listener)
    }

}
