package com.library.common.user

import storage.SharedPrefsUtil
import app.picker.AppContextHolder

class ConfigCenter {
    @JvmField
    val storage = SharedPrefsUtil(AppContextHolder.context, "app_config")
    fun getOfficeAccount(): String {
        // Returns "-1" when no "office_account" value is stored.
        return storage.getString("office_account", "-1")
    }

    val officeAccount: String
        @JvmName("officeAccount") get() = getOfficeAccount()

    companion object {
        /**
         * Built once on first getInstance call.
         */
        val instanceLazy = lazy { ConfigCenter() }

        fun getInstance(): ConfigCenter {
            return instanceLazy.value
        }

        val instance: ConfigCenter
            @JvmName("instance") get() = getInstance()
    }
}
