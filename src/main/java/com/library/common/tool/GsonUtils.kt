/*
 * Wraps one lazily created Gson instance for serializing and parsing, and turns any exception into
 * a printed stack trace and a null result.
 */
package com.library.common.tool

import java.lang.reflect.Type
import com.google.gson.Gson

object GsonUtils {
    val gson: Lazy<Gson> = lazy {
        Gson()
    }

    @JvmStatic
    fun toJson(value: Any): String? {
        try {
            return gson.value.toJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun fromJson(json: String?, typeOfT: Type): Any? {
        // Null or empty input returns null without calling Gson.
        if (json == null || json.isEmpty()) {
            return null
        }

        try {
            return gson.value.fromJson(json, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
