package com.cb.websocket

import account.AccountManager
import android.util.Log
import app.picker.ActivityManager
import app.websocket.handler.WebSocketDispatcher
import com.cb.router.provider.AccountServiceProvider
import com.google.protobuf.Any
import com.google.protobuf.Message
import com.library.common.handler.ThreadPool
import config.AppConfig
import event.BusEvent
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toheart.pb.Basic

/**
 * The long connection to the backend: signs in with the account's token, keeps itself alive with
 * heartbeats, reports whether the app is shown and hands the server's pushes on.
 */
object WebscoketManager {
    @JvmField
    val WEBSOCKET_GLOBAL_LOCK = Object()

    @Volatile
    var isWebSocketConnect = false

    @Volatile
    var isSignIn = false

    /** Told of the call pushes; entries may be null. */
    val callbacks = mutableListOf<SocketCallback?>()

    interface SocketCallback {
        fun onHandupCallByServer(data: String?)
        fun onTransferCall(data: String?)
    }

    const val HEARTBEAT_MILLIS = 30_000L
    const val RECONNECT_MILLIS = 3_000L

    private val client by lazy { OkHttpClient() }
    private var webSocket: WebSocket? = null

    /** Opens the connection once, while logged in; requestServer signs in when it opens. */
    fun connect() {
        synchronized(WEBSOCKET_GLOBAL_LOCK) {
            if (webSocket != null || !AccountManager.getInstance().isLogin()) return
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
            webSocket = client.newWebSocket(Request.Builder().url(AppConfig.socketUrl).build(), SocketListener())
        }
    }

    /** Logging out closes the connection, so the next account signs in on a new one. */
    fun disconnect() {
        synchronized(WEBSOCKET_GLOBAL_LOCK) {
            webSocket?.close(1000, "logout")
            webSocket = null
            isWebSocketConnect = false
            isSignIn = false
        }
    }

    /** The server's errors: 5201 token refused and 5202 expired log out; 5203 another device took the account. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketError(event: BusEvent) {
        val top = ActivityManager.instance.topActivity() ?: return
        when (event.code) {
            5201, 5202 -> AccountServiceProvider.tokenError(top)
            5203 -> AccountServiceProvider.deviceOffline(top)
        }
    }

    fun requestServer() {
        send(Basic.Pn.LOGIN, Basic.LoginRequest.newBuilder().setToken(AccountManager.getInstance().getToken()).build())
    }

    /** The one heartbeat chain: a sign-in after a break restarts it rather than adding a second. */
    private val heartBeatTask = Runnable { heartBeat() }

    /** Signed in: heartbeats start and the server learns whether the app is shown. */
    fun checkChatConnectState() {
        ThreadPool.mainHandler.value.removeCallbacks(heartBeatTask)
        ThreadPool.postToMainDelayed(HEARTBEAT_MILLIS, heartBeatTask)
        sendAppShowState(ActivityManager.instance.isAppInForeground)
    }

    /** Signed in again after a break: does nothing, as no call is linked up again. */
    fun reConnectAnchorWheat() {
    }

    fun sendAppShowState(show: Boolean) {
        if (isSignIn) send(Basic.Pn.APP_SHOW_STATE, Basic.AppShowStateRequest.newBuilder().setShow(show).build())
    }

    /** Pushes 1000 and 1001 go to EventBus under their own code, with the data as argument. */
    fun handlePushData(data: String?, isCall: Boolean) {
        EventBus.getDefault().post(BusEvent(if (isCall) 1000 else 1001, arrayOf(data)))
    }

    private fun heartBeat() {
        if (!isSignIn) return
        send(Basic.Pn.HEART_BEAT, Basic.HeartBeatRequest.newBuilder().setTime(System.currentTimeMillis()).build())
        ThreadPool.postToMainDelayed(HEARTBEAT_MILLIS, heartBeatTask)
    }

    private fun send(pn: Basic.Pn, body: Message) {
        val frame = Basic.Message.newBuilder().setPn(pn).setMsg(Any.pack(body)).build()
        webSocket?.send(frame.toByteArray().toByteString())
    }

    private class SocketListener : WebSocketDispatcher() {
        override fun onHeartBeat(webSocket: WebSocket, heartBeatResponse: Basic.HeartBeatResponse) {
            Log.i("WebSocketManager", "onHeartBeat:${heartBeatResponse.time}")
        }

        /** An unexpected break reconnects after a pause while the account stays logged in. */
        override fun onDisconnected(webSocket: WebSocket, normal: Boolean) {
            synchronized(WEBSOCKET_GLOBAL_LOCK) {
                // one closed at logout is no longer the manager's: the next account's stays as it is
                if (WebscoketManager.webSocket !== webSocket) return
                isWebSocketConnect = false
                isSignIn = false
                WebscoketManager.webSocket = null
            }
            if (!normal) ThreadPool.postToMainDelayed(RECONNECT_MILLIS) { connect() }
        }

        override fun onAppShowState(webSocket: WebSocket, appShowResponse: Basic.AppShowStateResponse) {
            Log.i("WebSocketManager", "onAppShowState:${appShowResponse.show}")
        }
    }
}
