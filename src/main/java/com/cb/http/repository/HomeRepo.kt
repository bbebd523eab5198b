package com.cb.http.repository

import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse
import com.net.httpworker.entity.RankData
import http.RetrofitClient
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The home part's calls: the income and charge ranks. */
object HomeRepo : ListModel() {
    interface Api {
        @POST("/v1/rank/income")
        fun getIncomeRank(@Body requestBody: RequestBody?): Observable<BaseResponse<RankData>>

        @POST("/v1/rank/charge")
        fun getChargeRank(@Body requestBody: RequestBody?): Observable<BaseResponse<RankData>>
    }

    val apiDelegate: Lazy<Api> = lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(Api::class.java)
    }

    /** The ranks the conversations' header shows: the income rank. */
    fun getRankData(owner: Any?, observer: ResponseObserver<RankData>) = getIncomeRank(null, observer)

    /** The income rank; null [params] sends a body with no time_type. */
    fun getIncomeRank(params: ProductRequest?, observer: ResponseObserver<RankData>) {
        execute(apiDelegate.value.getIncomeRank((params ?: ProductRequest()).build()), null, observer)
    }
}
