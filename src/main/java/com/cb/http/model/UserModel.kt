package com.cb.http.model

import androidx.lifecycle.Lifecycle
import app.api.UserApi
import app.websocket.handler.ListModel
import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse
import app.websocket.handler.ProductRequest
import com.net.httpworker.entity.BannerResponse
import com.net.httpworker.entity.BannerSwitchData
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.profile.AccountData
import http.RetrofitClient
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The user calls of the Mine tab: the user's info and binding an invite code. */
class UserModel(var lifecycle: Lifecycle? = null) : ListModel() {

    /** The endpoints of app.api.UserApi, and the user calls that it does not declare. */
    interface Api : UserApi {
        @POST("/v1/user/banner/list")
        fun bannerList(@Body requestBody: RequestBody?): Observable<BaseResponse<BannerResponse>>

        @POST("/v1/user/banner/switch")
        fun bannerSwitch(@Body requestBody: RequestBody?): Observable<BaseResponse<BannerSwitchData>>

        @POST("/v1/user/account")
        fun getAccountInfo(@Body requestBody: RequestBody?): Observable<BaseResponse<AccountData?>>

        @POST("/v1/match/process")
        fun checkProcessMatch(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

        @POST("/v1/user/check_vip")
        fun checkVip(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

        @POST("/v1/user/report_script")
        fun reportScript(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

        /** Buys a host's subscription offer (anchor_id, bundle_id) with the account's diamonds. */
        @POST("/v1/anchor/subscribe/buy")
        fun buySubscribe(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>
    }

    private val service by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(Api::class.java)
    }

    fun api(): Api = service

    fun userService(): Api = service

    /** Answers the user's info (a UserData), or null when the call fails. */
    interface UserDataCallback {
        fun onResult(result: Any?)
    }

    fun loadUserInfo(callback: UserDataCallback) {
        execute(service.getUserInfo(ProductRequest().body()), lifecycle, object : ResponseObserver<UserData>() {
            override fun onSuccess(response: BaseResponse<UserData>) = callback.onResult(response.data)
            override fun onFailure(e: Throwable?) = callback.onResult(null)
        })
    }

    /** The same answer, as the home tab's presenter takes it. */
    interface Callback : UserDataCallback

    fun refreshUserInfo(callback: Callback) = loadUserInfo(callback)

    fun loadAccountInfo(observer: ResponseObserver<AccountData?>) {
        execute(service.getAccountInfo(ProductRequest().body()), lifecycle, observer)
    }

    /** Likes the host, or takes the like back when the account liked it already. */
    fun likeOrUnLike(anchorId: String, source: String, observer: ResponseObserver<Any?>) {
        execute(service.likeProfile(ProductRequest().put(anchorId, "anchor_id").put(source, "source").body()), lifecycle, observer)
    }

    fun checkProcessMatch(type: Int, observer: ResponseObserver<Any?>) {
        execute(service.checkProcessMatch(ProductRequest().put(type, "type").body()), lifecycle, observer)
    }

    /** Asks the backend whether the account holds VIP, for the use given by type (2: a locked album). */
    fun checkVip(type: Int, observer: ResponseObserver<Any?>) {
        execute(service.checkVip(ProductRequest().put(type, "type").body()), lifecycle, observer)
    }
}
