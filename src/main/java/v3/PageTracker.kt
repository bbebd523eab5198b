package v3

/** The page the user is on, with the root (entry) it was reached from; null before any page says. */
object PageTracker {
    class Page(val root: String?, val name: String? = root)

    var current: Page? = null

    /** The user opened [page] (from no other root). */
    fun trackPage(page: String) {
        current = Page(page)
    }

    fun track(page: String) = trackPage(page)
}
