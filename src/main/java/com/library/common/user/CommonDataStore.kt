/*
 * Holds one lazily created instance that owns the app_common_data preferences store, built from
 * the app context on the first getInstance call.
 */
package com.library.common.user

import storage.SharedPrefsUtil
import app.picker.AppContextHolder

class CommonDataStore {

    val prefs = SharedPrefsUtil(AppContextHolder.context, "app_common_data")

    companion object {
        val instanceLazy = lazy { CommonDataStore() }

        fun getInstance(): CommonDataStore {
            return instanceLazy.value
        }
    }
}
