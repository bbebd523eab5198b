/*
 * Fetches one page of host cards through a suspending Retrofit call and turns failed replies and
 * thrown Exceptions into ApiResult.Error instead of letting them escape.
 */
package com.cb.http.repository

import app.websocket.handler.ProductRequest
import com.cb.http.ApiResult
import com.cb.http.BaseResponse
import com.net.httpworker.entity.anchor.MediaVideoEntity
import http.RetrofitClient
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The host cards of the cards tab, a page at a time. */
class CardRepository {
    internal interface CardAnchorApi {
        @POST("/v1/anchor/list/card")
        suspend fun getCardAnchor(@Body requestBody: RequestBody): BaseResponse<MediaVideoEntity>
    }

    /**
     * Created on first use, building RetrofitClient's shared instance first if none exists yet.
     */
    private val api: CardAnchorApi by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(CardAnchorApi::class.java)
    }

    /**
     * Success needs both code 0 and a non-null payload. A code-0 reply with null data becomes an
     * Error carrying the reply's msg, which may itself be null.
     */
    suspend fun getCardAnchor(page: Int): ApiResult<MediaVideoEntity> = try {
        val response = api.getCardAnchor(ProductRequest().put(page, "page").build())
        val data = response.data
        if (response.isSuccess && data != null) ApiResult.Success(data) else ApiResult.Error(response.errorMsg)
    } catch (e: Exception) {
        ApiResult.Error(e.message)
    }
}
