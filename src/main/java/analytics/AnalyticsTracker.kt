package analytics

import android.util.Log

/**
 * The app's event tracking: events go to the log, and to no analytics service.
 */
object AnalyticsTracker {
    @JvmStatic
    fun track(event: String, properties: Map<out String?, Any?>? = null) {
        Log.i("AnalyticsTracker", "$event ${properties.orEmpty()}")
    }

    fun logEvent(event: String, parameters: Map<String, Any?>) = track(event, parameters)

    fun trackPage(page: String, parameters: Map<String, Any?>) = track(page, parameters)

    @JvmStatic
    fun trackEvent(event: String, parameters: Map<String, Any?>) = track(event, parameters)

    /** The ThinkingData and Firebase entry points that screens call directly: they log as well. */
    val thinkingAnalytics: Service? = Service

    val firebaseAnalytics: Service? = Service

    val thinkingSdk: Service? = Service

    object Service {
        fun track(event: String, properties: Any?) = AnalyticsTracker.track(event)

        fun logEvent(event: String, parameters: Any?) = AnalyticsTracker.track(event)
    }
}
