package com.cb.call.presenter

import app.api.ProgramApi
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.CallModel
import com.cb.http.model.UserModel
import com.cb.rtm.RtmManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.entity.custom.LikeMessage
import com.cb.rtm.im.entity.custom.ProgramMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.entity.custom.ToastMessage
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService
import com.cb.videocall.CommonCallManager
import com.library.common.handler.ThreadPool
import com.net.httpworker.entity.ProgramList
import contract.CallView
import com.cb.rtm.im.entity.Status
import http.RetrofitClient
import model.ChatMessage
import model.MessageContent

/**
 * The call screen's presenter: the in-call messages with the host (text, like, program, toast) over
 * RTM, the host's like, the host's programs and their orders, and hanging up through the call manager.
 */
class CallPresenter : BaseUIPresenter<CallView>(), MessageObserver.Observer {
    private val callModel by lazy { CallModel(lifecycle) }
    private val userModel by lazy { UserModel(lifecycle) }
    private val programApi: ProgramApi by lazy {
        (RetrofitClient.instance ?: RetrofitClient().also { RetrofitClient.instance = it })
            .create(ProgramApi::class.java)
    }
    private var anchorId: String? = null

    /** The call's room: the host's messages reach the screen from now on, and its programs load. */
    fun joinChatRoom(roomId: String?, anchorId: String?) {
        this.anchorId = anchorId
        if (!MessageObserver.observers.contains(this)) MessageObserver.observers.add(this)
        val body = ProductRequest().add(anchorId, "anchor_id").add(roomId, "room_id").build()
        callModel.execute(programApi.getProgramGuides(body), lifecycle, object : ResponseObserver<ProgramList>() {
            override fun onSuccess(response: BaseResponse<ProgramList>) {
                view?.onProgramList(response.data?.list)
            }
        })
    }

    /** The call connected: the screen shows the call. */
    fun startCall() {
        CommonCallManager.getInstance().trackEvent("call_start")
    }

    fun sendTextMessage(text: String?, anchorId: String?) {
        if (text.isNullOrBlank()) return
        send(anchorId, TextMessage(text), true)
    }

    fun sendToastMessageText(content: String?, anchorId: String?) {
        send(anchorId, ToastMessage(content), false)
    }

    fun sendLikeMessage(anchorId: String?) {
        send(anchorId, LikeMessage(""), false)
    }

    fun sendProgramMessage(program: ProgramList) {
        send(anchorId ?: CommonCallManager.getInstance().anchorId, ProgramMessage(program.id, program.name, program.diamonds), true)
    }

    /** Likes the host; the screen hears whether the backend took it. */
    fun doAnchorLike(anchorId: String?) {
        if (anchorId.isNullOrEmpty()) return
        userModel.likeOrUnLike(anchorId, "video_call", object : ResponseObserver<Any?>() {
            override fun onSuccess(response: BaseResponse<Any?>) {
                view?.onLikeAnchor(response.isSuccess)
            }
        })
    }

    /** Orders one of the host's programs, paid from the account's diamonds. */
    fun addProgramOrder(program: ProgramList) {
        val body = ProductRequest().add(anchorId, "anchor_id").put(program.id, "program_id")
            .add(CommonCallManager.getInstance().channelName, "channel_name").build()
        callModel.execute(programApi.addProgramOrder(body), lifecycle, object : ResponseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>) {
                if (response.isSuccess) view?.onPlaceOrderSuccess(CommonCallManager.getInstance().anchorId, program)
                else view?.onPlaceOrderFailure(response.msg)
            }

            override fun onFailure(e: Throwable?) {
                view?.onPlaceOrderFailure(e?.message)
            }
        })
    }

    /** Hangs up a connected call (the record is written and the backend told). */
    fun hangUp() {
        CommonCallManager.getInstance().endCall()
    }

    /** Declines or cancels the ringing call. */
    fun HangupOutCall() {
        CommonCallManager.getInstance().HangupOutCall()
    }

    /** Sends the content to the host over RTM; shown text and programs come back to the screen once sent. */
    private fun send(peerId: String?, content: MessageContent, show: Boolean) {
        val me = IMCore.getService(UserService::class.java).getLoginUserId()
        val channelId = MessageUtils.channelId(me, peerId) ?: return
        val message = IMCore.getService(MessageService::class.java).generateIMMessage(me, peerId, content)
        MessageUtils.prepare(message)
        val rtmMessage = RtmManager.instance.client?.createMessage()
        rtmMessage?.setText(message.serialize())
        RtmManager.instance.sendMessage(channelId, rtmMessage) { code ->
            message.status = if (code == 0) Status.SUCCESS else Status.FAIL
            if (code == 0 && show) ThreadPool.runOnMainThread { view?.onSendMsgSuccess(message) }
        }
    }

    override fun onSendResult(code: Int, status: String, message: ChatMessage) {}

    /** The host's messages in this call. */
    override fun onMessage(message: ChatMessage) {
        val manager = CommonCallManager.getInstance()
        if (manager.isCalling() && message.senderId == manager.peerUid()) view?.onReceiveChannelMsg(message)
    }

    override fun onDetach() {
        MessageObserver.observers.remove(this)
        super.onDetach()
    }
}
