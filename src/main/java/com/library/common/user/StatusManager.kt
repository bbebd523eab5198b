package com.library.common.user

import storage.SharedPrefsUtil
import app.picker.AppContextHolder

class StatusManager {

    /**
     * Backed by "app_status_file"; one shared lazy instance via getInstance.
     */
    val prefs = SharedPrefsUtil(AppContextHolder.context, "app_status_file")

    companion object {
        val instanceLazy = lazy { StatusManager() }

        fun getInstance(): StatusManager {
            return instanceLazy.value
        }
    }

}
