package com.cb.im.presenter

import app.api.UserApi
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.chat.ui.LikeMeActivity
import com.cb.http.BaseResponse
import com.cb.im.RecentConversationFragment
import com.net.httpworker.entity.anchor.LikeMeAnchor
import com.net.httpworker.entity.anchor.LikeMeResponse
import http.RetrofitClient

/** The "who liked me" list's presenter; the conversation page (or the like list screen) attaches it as its view. */
class LikeMePresenter : BaseNoUIPresenter() {
    private var view: Any? = null

    override fun onAttachView(view: Any?) {
        this.view = view
    }

    /** Asks for a page of the hosts that liked the account and hands it to the view. */
    fun requestLikeMeData(page: Int) {
        if (RetrofitClient.instance == null) RetrofitClient.instance = RetrofitClient()
        val api = RetrofitClient.instance!!.create(UserApi::class.java)
        ListModel().execute(api.getLikeMeList(ProductRequest().put(page, "page").build()), lifecycle,
            object : ResponseObserver<LikeMeResponse?>() {
                override fun onSuccess(response: BaseResponse<LikeMeResponse?>) {
                    val data = response.data
                    deliver(response.code, data?.total ?: "0", response.isSuccess, data?.dialog_code ?: "", data?.list)
                }

                override fun onFailure(e: Throwable?) {
                    deliver(-1, "0", false, "", null)
                }
            })
    }

    private fun deliver(code: Int, total: String, success: Boolean, dialogCode: String, list: MutableList<LikeMeAnchor>?) {
        when (val target = view) {
            is RecentConversationFragment -> target.onLikeMeData(code, total, success, dialogCode, list)
            is LikeMeActivity -> target.onLikeMeData(code, total, success, dialogCode, list)
        }
    }
}
