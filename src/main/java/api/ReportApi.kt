package api

import com.cb.http.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportApi {
    @POST("/v1/report/troas")
    fun reportTroas(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /** Reports where a paid action was reached from ("gold_buy": the diamond store). */
    @POST("/v1/report/location")
    fun reportLocation(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>
}
