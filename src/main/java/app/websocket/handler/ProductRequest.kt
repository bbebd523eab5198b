package app.websocket.handler

import account.AccountManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import config.AppConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/** A JSON request body that always carries the app's id and key and the current token. */
class ProductRequest {
    private val json = JsonObject()

    fun add(value: String?, key: String): ProductRequest {
        json.addProperty(key, value)
        return this
    }

    fun addParam(value: String?, key: String): ProductRequest = add(value, key)

    /** Any value: numbers stay numbers, null is sent as null, an org.json array or object as its JSON. */
    fun put(value: Any?, key: String): ProductRequest {
        json.add(key, if (value is JSONArray || value is JSONObject) JsonParser.parseString(value.toString()) else Gson().toJsonTree(value))
        return this
    }

    fun build(): RequestBody {
        json.addProperty("app_id", AppConfig.appId)
        json.addProperty("app_key", AppConfig.appKey)
        json.addProperty("token", AccountManager.getInstance().getToken())
        return json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    fun body(): RequestBody = build()
}
