/*
 * Builds paged home-list requests for HomeApi. Each method puts its arguments into a
 * ProductRequest under the server's keys and runs the call through ListModel's execute, together
 * with the current lifecycle and an observer of any type. The homeService proxy is public, so
 * callers can also reach HomeApi directly.
 */
package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.HomeApi
import http.RetrofitClient
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import org.json.JSONArray

class HomeModel(var lifecycle: Lifecycle? = null) : ListModel() {

    /**
     * Public and lazy; creates the shared RetrofitClient instance only when none exists yet.
     */
    val homeService: HomeApi by lazy {
        if(RetrofitClient.instance == null){
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(HomeApi::class.java)
    }

    fun loadHomeList(page: Int, observer: ResponseObserver<*>?, countryCode: String) {
        val request = ProductRequest()
        request.put(page, "page")
        request.put(countryCode, "user_country_code")
        execute(homeService.loadHomeList(request.body()), lifecycle, observer)
    }

    fun loadLabelList(
        page: Int,
        countryCode: String,
        labelId: Int?,
        observer: ResponseObserver<*>?
    ) {
        val request = ProductRequest()
        request.put(page, "page")
        // The category is fixed at 1 for label lists; only page, country and label vary.
        request.put(1, "category")
        request.put(countryCode, "user_country_code")
        request.put(labelId, "label_id")
        execute(homeService.loadLabelList(request.body()), lifecycle, observer)
    }

    fun loadLanguageList(
        page: Int,
        countryCode: String,
        labelId: Int?,
        observer: ResponseObserver<*>?
    ) {
        val request = ProductRequest()
        request.put(page, "page")
        request.put(1, "category")
        // The same countryCode parameter is sent here as "language_code", not as
        // "user_country_code".
        request.put(countryCode, "language_code")
        request.put(labelId, "label_id")
        execute(homeService.loadLanguageList(request.body()), lifecycle, observer)
    }

    /**
     * Wraps the id list in a JSONArray so it goes out as a JSON array under "anchor_id_list", an
     * empty list giving an empty array; the request is sent through sayHi.
     */
    fun queryAnchors(anchorIdList: List<Int>, listener: ResponseObserver<Any?>) {
        val request = ProductRequest()
        request.put(JSONArray(anchorIdList), "anchor_id_list")
        execute(homeService.sayHi(request.body()), lifecycle, listener)
    }

}
