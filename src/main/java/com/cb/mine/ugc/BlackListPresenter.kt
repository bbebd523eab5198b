package com.cb.mine.ugc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.UserApi
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.Block
import com.net.httpworker.entity.anchor.AnchorBean
import event.BusEvent
import http.RetrofitClient
import io.reactivex.Observable
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.http.Body
import retrofit2.http.POST

/** The blacklist calls of the backend: whether a peer is blocked, block and unblock. */
class BlackListPresenter : ViewModel() {

    /** The block endpoints of app.api.UserApi (list, check, block), and unblock. */
    interface BlackListApi : UserApi {
        @POST("/v1/user/block/remove")
        fun removeBlock(@Body bodyRequest: RequestBody?): Observable<BaseResponse<Any?>>
    }

    fun interface BlockCallback {
        fun onBlock(block: Block?)
    }

    private val model = ListModel()

    private val api by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(BlackListApi::class.java)
    }

    /** The hosts the account blocked, as the backend lists them. */
    val blackList = MutableLiveData<List<AnchorBean>>()

    fun getBlackList() {
        model.execute(api.getBlockList(ProductRequest().build()), null, object : ResponseObserver<AnchorListData>() {
            override fun onSuccess(response: BaseResponse<AnchorListData>) {
                blackList.value = response.data?.list ?: emptyList()
            }
        })
    }

    /** Answers null when the backend cannot say. */
    fun userIsBlack(peerId: String?, callback: BlockCallback) {
        model.execute(api.checkBlock(ProductRequest().add(peerId, "anchor_id").build()), null,
            object : ResponseObserver<Block?>() {
                override fun onSuccess(response: BaseResponse<Block?>) {
                    callback.onBlock(if (response.isSuccess) response.data else null)
                }

                override fun onFailure(e: Throwable) {
                    callback.onBlock(null)
                }
            })
    }

    fun addBlackList(peerId: String?) {
        model.execute(api.blockUser(ProductRequest().add(peerId, "anchor_id").build()), null, blocked(peerId, true))
    }

    fun removeBlackList(peerId: String?) {
        model.execute(api.removeBlock(ProductRequest().add(peerId, "anchor_id").build()), null, blocked(peerId, false))
    }

    /** Once the backend agrees, the screens hear of it (9015 with the Block): feeds reload, a card or profile goes. */
    private fun blocked(peerId: String?, block: Boolean) = object : ResponseObserver<Any?>() {
        override fun onSuccess(response: BaseResponse<Any?>) {
            if (response.isSuccess) EventBus.getDefault().post(BusEvent(9015, arrayOf(Block().also { it.block = block; it.uid = peerId })))
        }
    }
}
