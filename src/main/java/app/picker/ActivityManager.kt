package app.picker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cb.websocket.WebscoketManager
import contract.CallView

/** Tracks the app's live activities, oldest first, and whether any of them is shown. */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {
    val activities = mutableListOf<Activity>()
    private var started = 0
    private val shown = mutableListOf<Activity>()

    /** Whether a screen of the app other than the call screen shows: the call screen that leaves for the bubble does not count. */
    val isAppInForeground: Boolean
        get() = shown.any { it !is CallView }

    fun topActivity(): Activity? = activities.lastOrNull()

    /** The activity on top, where dialogs are shown; there is one whenever the app shows a screen. */
    fun currentActivity(): Activity = activities.last()

    /** While true, no store dialog is shown. */
    var isBlocked = false

    fun register(app: Application) {
        // the app starts with no screen shown
        shown.clear()
        started = 0
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    /** The long connection hears when the app comes to the front and when it leaves it. */
    override fun onActivityStarted(activity: Activity) {
        shown.add(activity)
        if (started++ == 0) {
            WebscoketManager.sendAppShowState(true)
            appStateListeners.forEach { it.onBecameForeground() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        shown.remove(activity)
        if (--started == 0) {
            WebscoketManager.sendAppShowState(false)
            appStateListeners.forEach { it.onBecameBackground() }
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /** Told when the app comes to the front and when it leaves it. */
    interface AppStateListener {
        fun onBecameForeground()
        fun onBecameBackground()
    }

    companion object {
        @JvmStatic
        val instance by lazy { ActivityManager() }

        private val appStateListeners = java.util.concurrent.CopyOnWriteArrayList<AppStateListener>()

        @JvmStatic
        fun addAppStateListener(listener: AppStateListener) {
            appStateListeners.add(listener)
        }
    }
}
