package com.library.common.user

import storage.SharedPrefsUtil
import app.picker.AppContextHolder

class StatusManager {

    /**
     * Backed by "app_status_file"; one shared lazy instance via getInstance.
     */
    val prefs = SharedPrefsUtil(AppContextHolder.context, "app_status_file")

    /** Whether the "notifications are off" prompt may show: until the user closes it. */
    val closeNoticeEnable: Boolean
        get() = !prefs.getBoolean("close_notice", false)

    fun closeNotify() = prefs.putBoolean("close_notice", true)

    companion object {
        val instanceLazy = lazy { StatusManager() }

        fun getInstance(): StatusManager {
            return instanceLazy.value
        }
    }

}
