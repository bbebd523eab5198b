package com.cb.http.model

import androidx.lifecycle.Lifecycle
import app.websocket.handler.ListModel
import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse
import com.net.httpworker.entity.UserData
import http.IndentingJsonWriter
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The user calls of the Mine tab: the user's info and binding an invite code. */
class UserModel(var lifecycle: Lifecycle? = null) : ListModel() {

    /** The endpoints of app.api.UserApi that the Mine tab uses. */
    interface Api {
        @POST("/v1/user/info")
        fun getUserInfo(@Body requestBody: RequestBody?): Observable<BaseResponse<UserData?>>

        @POST("v1/user/bind_invite_code")
        fun bindInviteCode(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>
    }

    private val service by lazy {
        if (IndentingJsonWriter.instance == null) {
            IndentingJsonWriter.instance = IndentingJsonWriter()
        }
        IndentingJsonWriter.instance!!.create(Api::class.java)
    }

    fun api(): Api = service

    fun <T> request(observable: Observable<BaseResponse<T>>, lifecycle: Lifecycle?, observer: ResponseObserver<T>?) =
        execute(observable, lifecycle, observer)
}
