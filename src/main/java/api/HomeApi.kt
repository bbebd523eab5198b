/*
 * Retrofit declarations of the home feed's endpoints. There are two GETs keyed only by the
 * app_type query and four POSTs that take the caller's optional body. Each returns an RxJava
 * Observable of BaseResponse.
 */
package api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.CountryData
import com.net.httpworker.entity.SayHiData
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The home feed's endpoints (HomeModel's service). */
interface HomeApi {
    /**
     * app_type is sent in the URL's query string, so this call has no body.
     */
    @GET("/v1/anchor/languages")
    fun languageList(@Query("app_type") appType: Int): Observable<BaseResponse<CountryData>>

    @POST("/v1/anchor/say_hi/list")
    fun sayHiList(@Body requestBody: RequestBody?): Observable<BaseResponse<SayHiData>>

    @POST("/v1/anchor/say_hi")
    fun sayHi(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**
     * The home, label and language list calls all return AnchorListData, so callers can handle the
     * three feeds with the same data type.
     */
    @POST("/v1/anchor/home_list")
    fun loadHomeList(@Body requestBody: RequestBody?): Observable<BaseResponse<AnchorListData>>

    @POST("/v1/anchor/label_list")
    fun loadLabelList(@Body requestBody: RequestBody?): Observable<BaseResponse<AnchorListData>>

    @POST("/v1/anchor/language_list")
    fun loadLanguageList(@Body requestBody: RequestBody?): Observable<BaseResponse<AnchorListData>>
}
