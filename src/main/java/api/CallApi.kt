package api

import com.cb.http.BaseResponse
import com.google.gson.JsonElement
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The call's signalling on the backend: place a call, take it, end it. data is the call, null on a refusal. */
interface CallApi {
    @POST("/v1/call/make")
    fun makeCall(@Body body: RequestBody): Observable<BaseResponse<JsonElement>>

    @POST("/v1/call/agree")
    fun agreeCall(@Body body: RequestBody): Observable<BaseResponse<JsonElement>>

    @POST("/v1/call/end")
    fun endCall(@Body body: RequestBody): Observable<BaseResponse<Any>>
}
