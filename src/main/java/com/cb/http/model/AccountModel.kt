/*
 * Sends the two phone-binding requests of AccountApi. Each method builds a ProductRequest body and
 * hands the call, the lifecycle held at that moment and the listener to ListModel's execute. The
 * service proxy is built lazily on the process-wide RetrofitClient.instance, which the other
 * models share.
 */
package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.AccountApi
import http.RetrofitClient
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.net.httpworker.entity.account.BindPhoneStatus

class AccountModel(var lifecycle: Lifecycle? = null) : ListModel() {

    fun bindPhone(listener: ResponseObserver<BindPhoneStatus>) {
        execute(service.bindPhone(ProductRequest().body()), lifecycle, listener)
    }

    fun bindPhoneNum(phone: String, listener: ResponseObserver<BindPhoneStatus>) {
        // add returns the request itself, so body() chains on it; the number goes under
        // "phone_num".
        execute(service.bindPhoneNum(ProductRequest().add(phone, "phone_num").body()), lifecycle, listener)
    }

    /**
     * Built on first use; creates the shared RetrofitClient instance first if no model has
     * done so yet.
     */
    private val service by lazy {
        if(RetrofitClient.instance == null){
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(AccountApi::class.java)
    }
}
