package v3

typealias AnalyticsTracker = analytics.AnalyticsTracker
