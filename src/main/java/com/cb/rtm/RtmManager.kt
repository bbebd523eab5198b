package com.cb.rtm

import app.api.RtmTokenApi
import app.picker.AppContextHolder
import app.websocket.handler.ProductRequest
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService
import com.google.gson.Gson
import model.ChatMessage
import config.AppConfig
import http.RetrofitClient
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions
import io.reactivex.schedulers.Schedulers

/**
 * The RTM signalling client: signs in with the backend's RTM token, sends each channel's messages to its
 * peer and stores the peers' messages it receives.
 */
class RtmManager private constructor() : RtmClientListener {
    val client: RtmClient? = RtmClient.createInstance(AppContextHolder.context, AppConfig.appId.toString(), this)

    @Volatile
    private var loginUserId: String? = null

    /** The callback gets 0 once the peer has the message, else the RTM error code. */
    fun sendMessage(channelId: String, message: RtmMessage?, callback: (Int) -> Unit) {
        val userId = IMCore.getService(UserService::class.java).getLoginUserId()
        // A channel is the two user ids (MessageUtils.channelId); the peer is the other one.
        val peerId = channelId.split("_").firstOrNull { it != userId } ?: userId
        login(userId) { code ->
            if (code != 0) {
                callback(code)
            } else {
                client?.sendMessageToPeer(peerId, message, SendMessageOptions(), object : ResultCallback<Void> {
                    override fun onSuccess(result: Void?) = callback(0)

                    override fun onFailure(error: ErrorInfo) = callback(error.errorCode)
                })
            }
        }
    }

    /** Signs the signed-in account in, so that its peers' messages arrive. */
    fun connect() {
        login(IMCore.getService(UserService::class.java).getLoginUserId()) {}
    }

    /** A peer's message (a serialized ChatMessage): stored as received and its conversation updated. */
    override fun onMessageReceived(message: RtmMessage, peerId: String) {
        val chatMessage = runCatching { Gson().fromJson(message.getText(), ChatMessage::class.java) }.getOrNull() ?: return
        chatMessage.id = null
        chatMessage.serialized = message.getText()
        chatMessage.channelId = MessageUtils.channelId(chatMessage.senderId, chatMessage.receiverId)
        chatMessage.status = Status.SUCCESS
        chatMessage.read = false
        IMCore.getService(MessageService::class.java).insertMessage(chatMessage, true)
        IMCore.getService(ConversationService::class.java).addOrUpdateConversation(chatMessage, false)
    }

    /** Signs in once per user; the token comes from /v1/token/rtm. */
    private fun login(userId: String?, done: (Int) -> Unit) {
        if (userId == loginUserId) return done(0)
        val api = (RetrofitClient.instance ?: RetrofitClient().also { RetrofitClient.instance = it })
            .create(RtmTokenApi::class.java)
        api.getRtmToken(ProductRequest().build()).subscribeOn(Schedulers.io()).subscribe({ response ->
            val token = response.data?.token
            if (!response.isSuccess || token.isNullOrEmpty()) {
                done(if (response.code != 0) response.code else LOGIN_FAILURE)
                return@subscribe
            }
            client?.login(token, userId, object : ResultCallback<Void> {
                override fun onSuccess(result: Void?) {
                    loginUserId = userId
                    done(0)
                }

                override fun onFailure(error: ErrorInfo) = done(error.errorCode)
            })
        }, { done(LOGIN_FAILURE) })
    }

    companion object {
        private const val LOGIN_FAILURE = 1

        val instance: RtmManager by lazy { RtmManager() }
    }
}
