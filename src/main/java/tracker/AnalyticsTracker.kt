package tracker

typealias AnalyticsTracker = analytics.AnalyticsTracker
