package com.cb.http.repository

import androidx.lifecycle.Lifecycle
import app.api.UserAccountApi
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.net.httpworker.entity.UserToken
import http.IndentingJsonWriter

/** The user calls of the backend. */
object UserRepo : ListModel() {
    private val accountApi by lazy {
        if (IndentingJsonWriter.instance == null) {
            IndentingJsonWriter.instance = IndentingJsonWriter()
        }
        IndentingJsonWriter.instance!!.create(UserAccountApi::class.java)
    }

    /** Visitor login sends no account; password login sends account_id and password. */
    fun login(lifecycle: Lifecycle?, request: ProductRequest, observer: ResponseObserver<UserToken?>) {
        execute(accountApi.getUserToken(request.build()), lifecycle, observer)
    }
}
