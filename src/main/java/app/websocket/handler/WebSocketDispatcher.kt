/*
 * Routes OkHttp WebSocket callbacks for a protobuf-framed connection: each binary frame is parsed
 * as a Basic.Message and dispatched on pnValue to error, heartbeat, login, show-state or push
 * handling. The lifecycle overrides are final, so subclasses customise behaviour only through the
 * three abstract hooks for heartbeats, disconnects and show-state replies. Shared connection flags
 * live on WebscoketManager and are changed under WEBSOCKET_GLOBAL_LOCK. Push payloads fan out to
 * WebscoketManager.handlePushData, the registered callbacks, EventBus, analytics or an activity
 * launch, and text frames get only the superclass call.
 */
package app.websocket.handler

import app.picker.ActivityManager
import analytics.AnalyticsTracker
import android.content.Intent
import android.util.Log
import com.cb.http.repository.ReportRepo
import com.cb.websocket.WebscoketManager
import event.BusEvent
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import toheart.pb.Basic

abstract class WebSocketDispatcher : WebSocketListener() {
    final override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        // A clean close reports normal = true, while onFailure reports false, so the subclass can
        // tell the two apart.
        onDisconnected(webSocket, normal = true)
    }

    final override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
    }

    final override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        Log.i("WebSocketManager", "onFailure code :${t.hashCode()}")
        Log.i("WebSocketManager", "onFailure message :${t.message}")
        // Both messages are logged before the abnormal disconnect is reported to the subclass.
        onDisconnected(webSocket, false)
    }

    final override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
    }

    final override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        // Marking the socket connected and sending the server request in one locked block means
        // other code holding the same lock sees both steps or neither.
        synchronized(WebscoketManager.WEBSOCKET_GLOBAL_LOCK) {
            WebscoketManager.isWebSocketConnect = true
            WebscoketManager.requestServer()
        }
    }

    final override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
        // parseFrom throws if the bytes are not a valid Basic.Message, and this method does not
        // catch that exception.
        val message = Basic.Message.parseFrom(bytes.toByteArray())
        Log.i("WebSocketManager", "onMessage:${message.pnValue}")
        when (message.pnValue) {
            0 -> {//异常Status
                val errorResponse = message.msg.unpack(Basic.ErrorResponse::class.java)
                when (errorResponse.errorCodeValue) {
                    3, 1 -> {
                        // Code 3 counts as an expired token and posts event 5202, while code 1
                        // posts 5201; for example, errorCodeValue 1 gives expire = false and event
                        // 5201.
                        val expire =
                            errorResponse.errorCodeValue == 3
                        Log.i("WebSocketManager", "onTokenErrorOrExpire:${expire}")
                        val busEvent = BusEvent()
                        busEvent.event =
                            if (expire) 5202 else 5201
                        EventBus.getDefault().post(busEvent)
                    }

                    4 -> {
                        Log.i("WebSocketManager", "DeviceConflict")
                        val busEvent = BusEvent()
                        // Code 4 posts 5203 for a device conflict; every other error code is only
                        // logged.
                        busEvent.event = 5203
                        EventBus.getDefault().post(busEvent)
                    }

                    else -> {
                        Log.i("WebSocketManager", "onParseError:${errorResponse.errorCodeValue}")
                    }
                }
            }

            1000 -> {//心跳
                val heartBeatResponse = message.msg.unpack(Basic.HeartBeatResponse::class.java)
                onHeartBeat(webSocket, heartBeatResponse)
            }

            1001 -> {//用户登录
                // The result is discarded, but unpack still throws if the payload is not a
                // LoginResponse, so the sign-in state below is set only for a matching payload.
                message.msg.unpack(Basic.LoginResponse::class.java)
                Log.i("WebSocketManager", "onLoginSuccess")
                // Sign-in is flagged before the chat state check and the reconnect run, and all
                // three happen under the global lock.
                synchronized(WebscoketManager.WEBSOCKET_GLOBAL_LOCK) {
                    WebscoketManager.isSignIn = true
                    WebscoketManager.checkChatConnectState()
                    WebscoketManager.reConnectAnchorWheat()
                }
            }

            1002 -> { //显示状态
                val appShowResponse = message.msg.unpack(Basic.AppShowStateResponse::class.java)
                onAppShowState(webSocket, appShowResponse)
            }

            1003 -> {//推送服务响应
                val pushMessage = message.msg.unpack(Basic.PushMessage::class.java)
                val result = pushMessage.msg
                Log.i("WebSocketManager", "onPushDataSuccess:${result}")
                // A null or empty push body returns early, because JSONObject would throw on it.
                if (result.isNullOrEmpty()) {
                    return
                }

                //解析数据
                val jsonObject = JSONObject(result)
                // optInt yields 0 when event_type is missing, and 0 matches no branch, so such
                // pushes are ignored.
                val eventType = jsonObject.optInt("event_type")
                // data may be absent, so the branches below can pass null onward through
                // dataObject?.toString().
                val dataObject: JSONObject? = jsonObject.optJSONObject("data")
                when (eventType) {
                    1001 -> {
                        WebscoketManager.handlePushData(dataObject?.toString(), false)
                    }

                    1000 -> {
                        WebscoketManager.handlePushData(dataObject?.toString(), true)
                    }

                    2003 -> {
                        // Iteration holds the list's own monitor so registrations made under that
                        // lock cannot change the list mid-loop.
                        synchronized(WebscoketManager.callbacks) {
                            for (callback in WebscoketManager.callbacks) {
                                callback?.onHandupCallByServer(dataObject?.toString())
                            }
                        }
                    }

                    2005 -> {
                        synchronized(WebscoketManager.callbacks) {
                            for (callback in WebscoketManager.callbacks) {
                                callback?.onTransferCall(dataObject?.toString())
                            }
                        }
                    }

                    5001 -> {
                        try {
                            // Every key of the data object is copied in order into the analytics
                            // parameters, and fb_troas_id falls back to 0 when missing before it
                            // is reported.
                            val data = JSONObject(jsonObject.optString("data"))
                            val iterator: Iterator<String> = data.keys()
                            val parameters: MutableMap<String, Any> = LinkedHashMap()
                            val fbActionId: Int = data.optInt("fb_troas_id")
                            while (iterator.hasNext()) {
                                val key = iterator.next()
                                val value = data.get(key)
                                parameters[key] = value
                            }
                            AnalyticsTracker.logEvent("purchase_sev", parameters)
                            ReportRepo.reportTroas(fbActionId)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    3001 -> {
                        try {
                            val context = ActivityManager.instance.topActivity()
                            if (context != null) {
                                // The activity is started by implicit action from the current top
                                // activity, and nothing is launched when no top activity is known.
                                val intent = Intent("com.cb.chat.wholike")
                                // A missing data object is sent as the text "null", because
                                // toString on a null Kotlin receiver returns that.
                                intent.putExtra("data", dataObject.toString())
                                context.startActivity(intent)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            else -> {
                // An unrecognised pnValue is only logged.
                Log.i("WebSocketManager", "onParseError:${message.pnValue}")
            }
        }
    }

    abstract fun onHeartBeat(webSocket: WebSocket, heartBeatResponse: Basic.HeartBeatResponse)

    /**
     * normal is true only when called from onClosed.
     */
    abstract fun onDisconnected(webSocket: WebSocket, normal: Boolean)

    abstract fun onAppShowState(webSocket: WebSocket, appShowResponse: Basic.AppShowStateResponse)


}
