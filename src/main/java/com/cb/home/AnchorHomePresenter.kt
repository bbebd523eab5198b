package com.cb.home

import androidx.lifecycle.MutableLiveData
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.UserModel
import com.net.httpworker.entity.anchor.AnchorData
import com.net.httpworker.entity.anchor.CallPriceData
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.service.gift.ISendGiftCallback
import com.net.httpworker.entity.GiftsBean

/** A host's profile page: the host's profile from the backend, and the account's like of it. */
class AnchorHomePresenter : BaseNoUIPresenter() {
    val anchorData = MutableLiveData<AnchorData?>()
    val likeNumData = MutableLiveData<Int>()
    val isLikedLiveData = MutableLiveData<Int?>()
    val callPriceData = MutableLiveData<CallPriceData>()
    val giftSendResult = MutableLiveData<Boolean>()
    val buySubscribeEvent = MutableLiveData<Boolean>()

    private val userModel by lazy { UserModel(lifecycle) }

    fun getUserProfile(anchorId: Int) {
        val body = ProductRequest().put(anchorId, "anchor_id").body()
        userModel.request(userModel.api().getProfileRx(body), lifecycle, object : ResponseObserver<AnchorData>() {
            override fun onSuccess(response: BaseResponse<AnchorData>) {
                val data = response.data ?: return
                anchorData.value = data
                likeNumData.value = data.profile.like
                data.call_price?.let { callPriceData.value = it }
            }
        })
    }

    /** Likes the host, or takes the like back; the page then shows the new state and count. */
    fun like(anchorId: Int) {
        userModel.likeOrUnLike(anchorId.toString(), "anchor_profile_page", object : ResponseObserver<Any?>() {
            override fun onSuccess(response: BaseResponse<Any?>) {
                if (!response.isSuccess) return
                val liked = (isLikedLiveData.value ?: anchorData.value?.checkLike) == 1
                likeNumData.value = (likeNumData.value ?: 0) + if (liked) -1 else 1
                isLikedLiveData.value = if (liked) 0 else 1
            }
        })
    }

    /** Sends the host the gift through the gift service; only a sent gift gives true. */
    fun sendGiftMessageToServer(anchorId: String, count: Int, bean: GiftsBean?) {
        bean ?: return
        GiftServiceProvider.sendGift(bean.scene, bean.id, anchorId, count, bean, object : ISendGiftCallback {
            override fun sendSuccess(dstId: Int, messageId: String, bean: GiftsBean) {
                giftSendResult.value = true
            }

            override fun onFailure(msg: String?) {
                giftSendResult.value = false
            }
        })
    }

    /** Tells the backend the account opened the host's album. */
    fun reportScript(anchorId: Int) {
        userModel.track(lifecycle, userModel.api().reportScript(ProductRequest().put(anchorId, "anchor_id").body()))
    }

    /** Buys one of the host's subscription offers; buySubscribeEvent tells whether the backend took it. */
    fun buySubscribe(anchorId: Int, bundleId: Int) {
        val body = ProductRequest().put(anchorId, "anchor_id").put(bundleId, "bundle_id").body()
        userModel.request(userModel.api().buySubscribe(body), lifecycle, object : ResponseObserver<Any?>() {
            override fun onSuccess(response: BaseResponse<Any?>) {
                buySubscribeEvent.value = response.isSuccess
            }

            override fun onFailure(e: Throwable?) {
                buySubscribeEvent.value = false
            }
        })
    }
}
