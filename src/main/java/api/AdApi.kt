package api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.AdsViewData
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The ad calls of the backend. */
interface AdApi {
    @POST("/v1/ad/submit")
    fun submitAdCode(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    @POST("/v1/ad/view")
    fun loadAds(@Body requestBody: RequestBody?): Observable<BaseResponse<AdsViewData>>

    @POST("/v1/ad/count_down")
    fun countDown(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>
}
