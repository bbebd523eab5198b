package feed

/** The feed page contract under the name the review feed implements. */
typealias FeedDataView = FeedPageView
