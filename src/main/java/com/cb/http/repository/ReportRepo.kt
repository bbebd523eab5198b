package com.cb.http.repository

import api.ReportApi
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import http.RetrofitClient

/** Reports to the backend that need no answer. */
object ReportRepo : ListModel() {
    private val reportApi by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(ReportApi::class.java)
    }

    /** Confirms a purchase event the server pushed, by its fb_troas_id. */
    fun reportTroas(fbTroasId: Int) {
        execute(reportApi.reportTroas(ProductRequest().add(fbTroasId.toString(), "fb_troas_id").build()), null, null)
    }

    fun report(location: String, observer: ResponseObserver<Any>?) {
        execute(reportApi.reportLocation(ProductRequest().add(location, "location").build()), null, observer)
    }
}
