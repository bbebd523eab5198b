/*
 * Retrofit declarations of the backend's ad endpoints. Each one posts the caller's request body,
 * which may be null, and returns an RxJava Observable of the BaseResponse wrapper. The request is
 * sent only when that Observable is subscribed.
 */
package api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.AdsViewData
import com.net.httpworker.entity.ad.ViewConfig
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AdApi {
    @POST("/v1/ad/code")
    fun submitAdCode(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    @POST("/v1/ad/view")
    fun loadAds(@Body requestBody: RequestBody?): Observable<BaseResponse<AdsViewData>>

    @POST("/v1/ad/count_down")
    fun countDown(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**
     * Only this call and loadAds have a typed payload. The other three declare Any, so callers get
     * no typed data from them.
     */
    @POST("/v1/ad/view/config")
    fun getAdViewConfig(@Body requestBody: RequestBody?): Observable<BaseResponse<ViewConfig>>

    @POST("/v1/ad/look")
    fun lookAd(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>
}
