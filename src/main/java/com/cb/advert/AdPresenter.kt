/*
 * A presenter with no UI that fetches an ad view configuration through AdModel and publishes it in
 * LiveData. lookAd reports an ad view and then refetches the configuration, whether that report
 * succeeds or fails.
 */
package com.cb.advert

import androidx.lifecycle.MutableLiveData
import app.websocket.handler.ResponseObserver
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.AdModel
import com.net.httpworker.entity.ad.ViewConfig

class AdPresenter : BaseNoUIPresenter() {
    /**
     * Built on first use with the presenter's lifecycle, which must be available by then.
     */
    private val model by lazy {
        AdModel(lifecycle)
    }
    private val _viewConfigData by lazy {
        MutableLiveData<ViewConfig>()
    }
    /**
     * This exposes the same MutableLiveData instance. Reading it here also forces the lazy value
     * to be created while the presenter is constructed.
     */
    val mViewConfigData = _viewConfigData

    override fun start() {

    }

    override fun onDetach() {
    }

    fun getAdViewConfig(type: String) {
        return model.getAdViewConfig(type, object : ResponseObserver<ViewConfig>(null) {
            override fun onSuccess(response: BaseResponse<ViewConfig>?) {
                response?.data?.let {
                    // LiveData's value setter must run on the main thread, so this relies on
                    // onSuccess being delivered there. A null response or null data posts nothing.
                    _viewConfigData.value = it
                }
            }

            // Errors post nothing, so observers keep the last configuration they received.
            override fun onError(e: Throwable) {

            }
        })
    }

    fun lookAd(type: String) {
        return model.lookAd(type, object : ResponseObserver<Any>(null) {
            override fun onError(e: Throwable) {
                // A failed report still refreshes the configuration.
                getAdViewConfig(type)
            }

            override fun onSuccess(response: BaseResponse<Any>?) {
                getAdViewConfig(type)
            }

        })
    }
}
