/*
 * One Retrofit call posts a body to the RTM token path; the token inside BaseResponse may be null.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.RtmcToken

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**RTM信令消息Token**/
interface RtmTokenApi {

    @POST("/v1/token/rtm")
    fun getRtmToken(@Body requestBody: RequestBody?): Observable<BaseResponse<RtmcToken?>>
}
