/*
 * Fetches the account's match history with one POST through a ListModel bound to the presenter's
 * lifecycle, and publishes it on matchHistoryData. Both outcomes post a non-null list. An observer
 * therefore needs no null check and shows the same empty state for a failure and for no history.
 */
package com.cb.match

import androidx.lifecycle.MutableLiveData
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.net.httpworker.entity.ConstellationUserList
import http.RetrofitClient
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The account's past matches, latest first. */
class MatchingPresenter : BaseNoUIPresenter() {

    interface Api {
        @POST("/v1/match/history")
        fun matchHistory(@Body requestBody: RequestBody?): Observable<BaseResponse<List<ConstellationUserList.ConstellationAnchor>?>>
    }

    /**
     * Makes the shared RetrofitClient if it is missing, then creates Api from it on first use.
     */
    private val service by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(Api::class.java)
    }

    private val model = ListModel()

    /** The matches; an empty list when there are none or the history could not be had. */
    val matchHistoryData = MutableLiveData<List<ConstellationUserList.ConstellationAnchor>>()

    fun matchHistory() {
        model.execute(service.matchHistory(ProductRequest().body()), lifecycle, object : ResponseObserver<List<ConstellationUserList.ConstellationAnchor>?>() {
            override fun onSuccess(response: BaseResponse<List<ConstellationUserList.ConstellationAnchor>?>) {
                // orEmpty turns a null data field into an empty list, the same value that failure
                // posts below.
                matchHistoryData.value = response.data.orEmpty()
            }

            override fun onFailure(e: Throwable) {
                matchHistoryData.value = emptyList()
            }
        })
    }
}
