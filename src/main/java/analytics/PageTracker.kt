package analytics

/** Tracks which page the user is on; pages are logged as events. */
object PageTracker {
    fun trackPage(page: String) {
        AnalyticsTracker.track("page_view", mapOf("page" to page))
    }

    fun enterPage(page: String) = trackPage(page)
}
