package mvp

/** The same view interface as match.MatchView, imported from this package by the review Mine tab. */
typealias MatchView = match.MatchView
