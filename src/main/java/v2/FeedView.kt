package v2

/** The feed page contract under its other name. */
typealias FeedView = feed.FeedPageView
