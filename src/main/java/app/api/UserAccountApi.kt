/*
 * Declares Retrofit calls that read and change the user's account settings. Each call posts a
 * caller-built body and returns an Observable of BaseResponse, which sends its request only when
 * subscribed.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.UserToken
import com.net.httpworker.entity.profile.AccountData
import com.net.httpworker.entity.profile.PwdData

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**用户账户相关http接口**/
interface UserAccountApi {
    /**获取FcmCode**/
    @POST("/v1/user/fcmcode")
    fun getFcmCode(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**
     * The token payload is nullable, so a successful response may still carry no token.
     */
    @POST("/v1/user/token")
    fun getUserToken(@Body requestBody: RequestBody?): Observable<BaseResponse<UserToken?>>

    @POST("/v1/user/pwd")
    fun getPasswordData(@Body requestBody: RequestBody?): Observable<BaseResponse<PwdData>>

    /**
     * Unlike most calls here, the returned Observable is declared nullable and needs a null check
     * before subscribing.
     */
    @POST("/v1/user/update")
    fun updateUser(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>?

    @POST("/v1/user/destroy")
    fun destroyUser(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**获取账户数据**/
    @POST("/v1/user/account")
    fun getAccount(@Body requestBody: RequestBody?): Observable<BaseResponse<AccountData>>

    /**
     * Also nullable, as is setLanguage below.
     */
    @POST("/v1/user/language/getNew")
    fun getNewLanguage(@Body requestBody: RequestBody?): Observable<BaseResponse<FavLanguage>>?

    @POST("/v1/user/language/set")
    fun setLanguage(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>?
}
