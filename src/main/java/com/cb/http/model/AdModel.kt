/*
 * Sends ad requests through AdApi. Each method fills a ProductRequest with keyed fields and then
 * passes the resulting call to one of two places: to execute with an observer, or to track when no
 * answer is wanted. Every call goes through adService(), whose lazy proxy comes from the shared
 * RetrofitClient.instance. All calls use the lifecycle fixed at construction.
 */
package com.cb.http.model

import androidx.lifecycle.Lifecycle
import api.AdApi
import http.RetrofitClient
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import app.ad.callback.AdCallRequest
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.ad.ViewConfig

class AdModel(val lifecycle: Lifecycle? = null) : ListModel() {
     /**
      * Sends the code under "code" and reports the server's answer to observer; the overload
      * taking an AdCallRequest sends the same code with its placement fields.
      */
     fun submitAdCode(code: String, observer: ResponseObserver<Any?>) {
        val body = ProductRequest()
        body.put(code, "code")
        execute(adService().submitAdCode(body.body()), lifecycle, observer)
    }

     /**
      * Created on first access through adService(); creates the shared RetrofitClient
      * instance only when it is still null.
      */
     private val service: AdApi by lazy {
         if (RetrofitClient.instance == null){
         RetrofitClient.instance = RetrofitClient()}
         RetrofitClient.instance!!.create(AdApi::class.java)
     }



    fun loadAds(pageType: String, observer: ResponseObserver<AdsViewData>?) {
        val body = ProductRequest()
        body.put(pageType, "page_type")
        execute(adService().loadAds(body.body()), lifecycle, observer)
    }

    /**
     * Exposes the lazy proxy, so the first call here or in any request method builds it.
     */
    fun adService(): AdApi {
        return service
    }
    fun countDown(seconds: Long) {
        val body = ProductRequest()
        body.put(seconds, "count_down")
        val call = adService().countDown(body.body())
        // Only the lifecycle goes along with the call, so no result reaches the caller.
        track(lifecycle, call)
    }

    /** An ad call with where it was asked for; the answer is not needed. */
    fun submitAdCode(code: String, request: AdCallRequest) {
        val body = ProductRequest()
        body.put(code, "code")
        // The three placement fields go under their own keys next to "code" in one body.
        body.put(request.placement, "placement")
        body.put(request.placementId, "placement_id")
        body.put(request.adFormat, "ad_format")
        track(lifecycle, adService().submitAdCode(body.body()))
    }

    fun getAdViewConfig(type: String, observer: ResponseObserver<ViewConfig>?) {
        val body = ProductRequest()
        body.put(type, "type")
        execute(adService().getAdViewConfig(body.body()), lifecycle, observer)
    }

    fun lookAd(type: String, observer: ResponseObserver<Any>?) {
        val body = ProductRequest()
        body.put(type, "type")
        execute(adService().lookAd(body.body()), lifecycle, observer)
    }
}
