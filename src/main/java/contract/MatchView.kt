package contract

/** The match view contract under the name the follow list uses. */
typealias MatchView = match.MatchView
