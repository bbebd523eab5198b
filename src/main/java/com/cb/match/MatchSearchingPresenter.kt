/*
 * Asks the backend for a random match and for the number of hosts waiting, and publishes each
 * answer in its own LiveData for a screen to observe. Both are POST calls whose body is a
 * ProductRequest with nothing added. They run through one ListModel tied to the presenter's
 * lifecycle.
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

/** The match search: asks the backend for a random online host and tells the screen who it is. */
class MatchSearchingPresenter : BaseNoUIPresenter() {

    interface Api {
        @POST("/v1/match/random")
        fun randomMatch(@Body requestBody: RequestBody?): Observable<BaseResponse<ConstellationUserList?>>

        @POST("/v1/match/wait_num")
        fun waitNum(@Body requestBody: RequestBody?): Observable<BaseResponse<Int?>>
    }

    /**
     * Creates the shared RetrofitClient if none exists yet, then builds Api from it. Being lazy,
     * nothing is built until the first call.
     */
    private val service by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(Api::class.java)
    }

    private val model = ListModel()

    /** The hosts found; null when the search failed. */
    val matchedAnchorInfo = MutableLiveData<ConstellationUserList?>()

    /** How many hosts are waiting for a match. */
    val waitGirlLiveData = MutableLiveData<Int>()

    fun startMatch() {
        model.execute(service.randomMatch(ProductRequest().body()), lifecycle, object : ResponseObserver<ConstellationUserList?>() {
            override fun onSuccess(response: BaseResponse<ConstellationUserList?>) {
                // response.data is posted as is and may itself be null, so observers see null both
                // for a failed search and for a reply without data.
                matchedAnchorInfo.value = response.data
            }

            override fun onFailure(e: Throwable) {
                matchedAnchorInfo.value = null
            }
        })
    }

    fun randomGirlMatchNum() {
        model.execute(service.waitNum(ProductRequest().body()), lifecycle, object : ResponseObserver<Int?>() {
            override fun onSuccess(response: BaseResponse<Int?>) {
                // A reply without a count is dropped and a failure is ignored, so the LiveData
                // keeps its last value, or stays unset.
                response.data?.let { waitGirlLiveData.value = it }
            }

            override fun onFailure(e: Throwable) {}
        })
    }
}
