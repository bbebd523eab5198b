/*
 * One shared instance, made on the first getInstance call, opens the settings page for the given
 * context's package.
 */
package com.cb.im

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system's notification settings of this app. */
class NotificationUtils private constructor() {
    fun openNotificationSettings(context: Context?) {
        // A null context does nothing.
        context ?: return
        // The new-task flag lets a context that is not an activity, such as the application, start
        // the screen.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private val shared by lazy { NotificationUtils() }

        @JvmStatic
        fun getInstance(): NotificationUtils = shared
    }
}
