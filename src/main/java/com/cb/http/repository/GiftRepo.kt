/*
 * One shared object that creates the gift endpoints once and runs them through ListModel's execute
 * with a null lifecycle. fetchGifts asks for the gift list for a GiftListObserver. sendGift posts
 * one gift and its count to a destination and leaves the reply to a SendGiftObserver.
 */
package com.cb.http.repository

import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import com.cb.http.BaseResponse
import com.net.httpworker.entity.GiftListData
import giftcallback.GiftListObserver
import giftcallback.SendGiftObserver
import http.RetrofitClient
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The gift calls of the backend: the gift list and sending a gift. */
object GiftRepo : ListModel() {
    interface GiftApi {
        @POST("/v1/gift/list")
        fun getGifts(@Body requestBody: RequestBody?): Observable<BaseResponse<GiftListData>>

        @POST("/v1/gift/send")
        fun sendGift(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>
    }

    /**
     * Created lazily on first call, creating RetrofitClient's shared instance first if none
     * exists.
     */
    private val api by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(GiftApi::class.java)
    }

    fun fetchGifts(observer: GiftListObserver) {
        execute(api.getGifts(ProductRequest().build()), null, observer)
    }

    /** The backend charges the gift's price times count from the account's diamonds. */
    fun sendGift(messageId: String, dstId: Int, giftId: Int, scene: Int, count: Int, observer: SendGiftObserver) {
        // The keys are the backend's field names: sending gift 12 three times to user 7 from scene
        // 1 posts dst_id 7, gift_id 12, scene 1 and count 3.
        val body = ProductRequest().add(messageId, "message_id").put(dstId, "dst_id").put(giftId, "gift_id")
            .put(scene, "scene").put(count, "count").build()
        // Passing null gives execute no lifecycle to bind the call to.
        execute(api.sendGift(body), null, observer)
    }
}
