/*
 * Runs one request, supplied through request, and turns its outcome into list view states. On
 * success the view hears that data loaded and shows the empty view if count() is zero or below. An
 * error shows the net error only when count() is zero or below, so a list that already has items
 * stays on screen. Both paths end in onRequestFinished. If request is unset, start passes null to
 * the model, and onDetach clears it.
 */
package com.cb.home.presenter

import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import io.reactivex.Observable
import app.websocket.handler.ListModel
import app.websocket.handler.ResponseObserver
import state.ListView

class ListStatePresenter<T> : BaseUIPresenter<ListView<T>>() {

    private val model by lazy { ListModel() }

    var request: PageRequest<T>? = null

    /**
     * count() is read after the reply arrives, so it must reflect the items the caller already
     * holds.
     */
    interface PageRequest<T> {
        val request: Observable<BaseResponse<T>>?
        fun count(): Int
    }

    override fun start() {
        model.execute(request?.request, lifecycle,
            object : ResponseObserver<T>(null) {
                override fun onSuccess(response: BaseResponse<T>?) {
                    view?.onDataLoaded()
                    val pageRequest = this@ListStatePresenter.request
                    if (pageRequest != null && pageRequest.count() <= 0) {
                        view?.onEmptyView()
                    }
                    view?.onRequestFinished()
                }

                override fun onError(e: Throwable?) {
                    val pageRequest = this@ListStatePresenter.request
                    if (pageRequest != null && pageRequest.count() <= 0) {
                        view?.onNetError()
                    }
                    view?.onRequestFinished()
                }
            }
        )
    }

    override fun onDetach() {
        request = null
    }
}
