package analytics

/**
 * The page the user is on, with the root (entry) it was reached from; null before any page says.
 * Each page opened is also logged as an event.
 */
object PageTracker {
    class Page(val root: String?, val name: String? = root)

    var current: Page? = null

    /** The user opened [page] (from no other root). */
    fun trackPage(page: String) {
        current = Page(page)
        AnalyticsTracker.track("page_view", mapOf("page" to page))
    }

    fun track(page: String) = trackPage(page)

    fun enterPage(page: String) = trackPage(page)
}
