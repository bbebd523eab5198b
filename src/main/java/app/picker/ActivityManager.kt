package app.picker

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Tracks the app's live activities, oldest first. */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {
    val activities = mutableListOf<Activity>()

    fun register(app: Application) = app.registerActivityLifecycleCallbacks(this)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmStatic
        val instance by lazy { ActivityManager() }
    }
}
