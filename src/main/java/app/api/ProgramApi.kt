/*
 * Declares the Retrofit calls for fetching program guides and placing program orders. Each call
 * posts a non-null RequestBody and wraps the reply in a BaseResponse.
 */
package app.api

import com.cb.http.BaseResponse
import com.net.httpworker.entity.ProgramList

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Return types are declared nullable, so callers must null-check before subscribing.
 */
interface ProgramApi {
    //获取节目指南
    @POST("/v1/anchor/list/program_guides")
    fun getProgramGuides(@Body bodyRequest: RequestBody): Observable<BaseResponse<ProgramList>>?

    //添加订单（订阅节目）
    @POST("/v1/user/program/add_order")
    fun addProgramOrder(@Body bodyRequest: RequestBody): Observable<BaseResponse<Any>>?

    @POST("/v1/user/packageC/program/add_order_n")
    fun addPackageProgramOrder(@Body bodyRequest: RequestBody): Observable<BaseResponse<Any>>?
}
