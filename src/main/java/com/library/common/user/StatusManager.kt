package com.library.common.user

import storage.SharedPrefsUtil
import app.picker.AppContextHolder

class StatusManager {

    /**
     * Backed by "app_status_file"; one shared lazy instance via getInstance.
     */
    val prefs = SharedPrefsUtil(AppContextHolder.context, "app_status_file")

    /** Records that the user closed the turn-on-notifications prompt. */
    fun closeNotify() = prefs.putBoolean("close_notice", true)

    /** False once the prompt was closed: it is not offered again. */
    val closeNoticeEnable: Boolean
        get() = !prefs.getBoolean("close_notice", false)

    companion object {
        val instanceLazy = lazy { StatusManager() }

        fun getInstance(): StatusManager {
            return instanceLazy.value
        }
    }

}
