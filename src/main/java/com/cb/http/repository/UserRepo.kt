package com.cb.http.repository

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import api.CommonApi
import app.api.UserAccountApi
import app.api.UserApi
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse
import com.net.httpworker.entity.AbConfig
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.entity.DayBoxData
import com.net.httpworker.entity.LikeVisitorData
import com.net.httpworker.entity.UpgradeBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import com.net.httpworker.entity.UserToken
import com.net.httpworker.entity.profile.AccountData
import http.RetrofitClient

/** The user calls of the backend. */
object UserRepo : ListModel() {
    private fun <T> api(service: Class<T>): T {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        return RetrofitClient.instance!!.create(service)
    }

    private val accountApi by lazy { api(UserAccountApi::class.java) }
    private val commonApi by lazy { api(CommonApi::class.java) }
    private val configApi by lazy { api(ConfigApi::class.java) }

    /** The per-user configs the home tab reads. */
    interface ConfigApi {
        @POST("/v1/user/ab/config")
        fun getAbConfig(@Body requestBody: RequestBody?): Observable<BaseResponse<AbConfig>>

        @POST("/v1/user/task/box_config")
        fun getDayBoxConfig(@Body requestBody: RequestBody?): Observable<BaseResponse<DayBoxConfig>>
    }

    fun getAbConfig(observer: ResponseObserver<AbConfig>) {
        execute(configApi.getAbConfig(ProductRequest().build()), null, observer)
    }

    fun getDayBoxConfig(observer: ResponseObserver<DayBoxConfig>) {
        execute(configApi.getDayBoxConfig(ProductRequest().build()), null, observer)
    }

    /** Opens the day box (index 1), doubles its award after the ad (2) or spins the turntable (3). */
    fun getDailyDiamondBoxAward(index: Int, observer: ResponseObserver<DayBoxData>) {
        execute(api(UserApi::class.java).openDayBox(ProductRequest().put(index, "index").build()), null, observer)
    }

    /** The account calls, for callers that compose their own stream. */
    fun api(): UserAccountApi = accountApi

    /** The hosts the account likes, a page at a time (chat's follow list). */
    interface LikeListApi {
        @POST("/v1/anchor/list/like")
        fun likeList(@Body requestBody: RequestBody?): Observable<BaseResponse<LikeVisitorData>>
    }

    private val likeListApi by lazy { api(LikeListApi::class.java) }

    fun apiService(): LikeListApi = likeListApi

    /** Visitor login sends no account; password login sends account_id and password. */
    fun login(lifecycle: Lifecycle?, request: ProductRequest, observer: ResponseObserver<UserToken?>) {
        execute(accountApi.getUserToken(request.build()), lifecycle, observer)
    }

    fun getConfig(lifecycle: Lifecycle?, observer: ResponseObserver<UpgradeBean>) {
        execute(commonApi.getConfig(ProductRequest().build()), lifecycle, observer)
    }

    fun getAccountInfo(lifecycle: Lifecycle?, observer: ResponseObserver<AccountData>) {
        execute(accountApi.getAccount(ProductRequest().build()), lifecycle, observer)
    }

    /** The account's balance, dropped once the activity is destroyed. */
    fun getUserProfile(activity: Activity?, observer: ResponseObserver<AccountData>) {
        getAccountInfo((activity as? LifecycleOwner)?.lifecycle, observer)
    }

    /** The account's balance, for the gift dialog. */
    fun fetchUserAccount(lifecycle: Lifecycle?, observer: ResponseObserver<AccountData>) = getAccountInfo(lifecycle, observer)
}
