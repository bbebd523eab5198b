package util

import android.app.ActivityManager
import android.content.Context
import app.picker.AppContextHolder

/** App facts: the install campaign (always empty: no install referrer is read), services, icon, versions and name. */
object AppInfo {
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

    /** Compares two dotted versions number by number: below 0 when a is older, 0 when equal (a missing one counts as 0). */
    @JvmStatic
    fun compareVersion(a: String?, b: String?): Int {
        val x = a.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    @JvmStatic
    fun getAppName(): String = AppContextHolder.context.applicationInfo.loadLabel(AppContextHolder.context.packageManager).toString()
}
