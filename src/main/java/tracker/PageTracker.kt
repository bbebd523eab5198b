package tracker

typealias PageTracker = v3.PageTracker
