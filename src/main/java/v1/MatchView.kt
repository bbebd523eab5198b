package v1

/** The same view interface as match.MatchView, imported from this package by the feed page. */
typealias MatchView = match.MatchView
