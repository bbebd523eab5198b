package v3

/** The analytics front, imported from this package by the feed page. */
typealias AnalyticsTracker = analytics.AnalyticsTracker
