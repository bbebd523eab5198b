// Stands in for Agora RTM 1.x's RtmClient (io.agora.rtm:rtm-sdk, an outside messaging service, not
// served): login and peer messages go over HTTP to the backend replacement, which checks the RTM
// token and keeps each message in the peer's inbox. Answers arrive on OkHttp's thread, as Agora's
// arrive on its own. While signed in, it asks the relay every half second for the messages sent to
// its user and hands them to its listener, as Agora pushes them.
package io.agora.rtm

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import config.AppConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

class RtmClient private constructor(private val appId: String?, private val listener: RtmClientListener?) {
    private val http = OkHttpClient()

    @Volatile
    private var token: String? = null

    fun login(token: String?, userId: String?, callback: ResultCallback<Void>?) {
        val body = JsonObject()
        body.addProperty("rtm_token", token)
        body.addProperty("user_id", userId)
        post("/rtm/login", body) { code ->
            if (code == 0) {
                this.token = token
                if (listener != null) receive(token)
                callback?.onSuccess(null)
            } else {
                callback?.onFailure(ErrorInfo(code))
            }
        }
    }

    fun createMessage(): RtmMessage = RtmMessage()

    fun sendMessageToPeer(peerId: String?, message: RtmMessage?, options: SendMessageOptions?, callback: ResultCallback<Void>?) {
        val body = JsonObject()
        body.addProperty("rtm_token", token)
        body.addProperty("app_id", appId)
        body.addProperty("peer_id", peerId)
        body.addProperty("text", message?.getText())
        post("/rtm/peer/message", body) { code ->
            if (code == 0) callback?.onSuccess(null) else callback?.onFailure(ErrorInfo(code))
        }
    }

    /** Hands the relayed messages to the listener while [token] is the signed-in one. */
    private fun receive(token: String?) {
        val body = JsonObject()
        body.addProperty("rtm_token", token)
        val request = Request.Builder().url(AppConfig.apiBaseUrl + "/rtm/peer/messages")
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        val poll = Thread {
            while (this.token == token) {
                runCatching {
                    http.newCall(request).execute().use { response ->
                        val data = JsonParser.parseString(response.body!!.string()).asJsonObject.get("data")
                        if (data != null && data.isJsonArray) data.asJsonArray.forEach {
                            val message = createMessage()
                            message.setText(it.asJsonObject.get("text").asString)
                            listener?.onMessageReceived(message, it.asJsonObject.get("from").asString)
                        }
                    }
                }
                Thread.sleep(500)
            }
        }
        poll.isDaemon = true
        poll.start()
    }

    /** The backend answers {code, msg}; a request that fails is code 1 (Agora's general failure). */
    private fun post(path: String, body: JsonObject, done: (Int) -> Unit) {
        val request = Request.Builder().url(AppConfig.apiBaseUrl + path)
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = done(1)

            override fun onResponse(call: Call, response: Response) {
                val code = response.use {
                    runCatching { JsonParser.parseString(it.body!!.string()).asJsonObject.get("code").asInt }.getOrDefault(1)
                }
                done(code)
            }
        })
    }

    companion object {
        @JvmStatic
        fun createInstance(context: Context?, appId: String?, listener: RtmClientListener? = null): RtmClient = RtmClient(appId, listener)
    }
}
