package analytics

typealias PageTracker = v3.PageTracker
