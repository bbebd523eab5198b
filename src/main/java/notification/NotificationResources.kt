package notification

import android.app.ActivityManager
import android.content.Context
import app.picker.AppContextHolder

/** Install attribution: the campaign the app was installed from, none in this build. */
object NotificationResources {
    @JvmStatic
    fun getCampaign(): String = ""

    /** Whether this app's service of that class name is running. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context?, className: String): Boolean {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
    }

    /** The app's icon, the system's default one while the app has none. */
    @JvmStatic
    fun getAppIcon(): Int = AppContextHolder.context.applicationInfo.icon.takeIf { it != 0 }
        ?: android.R.drawable.sym_def_app_icon

    @JvmStatic
    fun getAppName(): String = AppContextHolder.context.applicationInfo.loadLabel(AppContextHolder.context.packageManager).toString()
}
