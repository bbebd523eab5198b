/*
 * Lazily created single instance that reads settings from the app_config preferences store. The
 * instance property and getInstance return the same object.
 */
package com.library.common.user

import storage.SharedPrefsUtil
import app.picker.AppContextHolder

class ConfigCenter {
    val sPrefsUtil = SharedPrefsUtil(AppContextHolder.context, "app_config")
    fun getOfficeAccount(): String {
        // Returns "-1" when no office account has been saved.
        return sPrefsUtil.getString("office_account", "-1")
    }

    companion object {
        val instanceLazy = lazy { ConfigCenter() }

        @get:JvmName("instance")
        val instance: ConfigCenter
            get() = instanceLazy.value

        fun getInstance(): ConfigCenter {
            return instanceLazy.value
        }
    }
}
