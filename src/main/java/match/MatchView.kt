package match

/** What a match presenter tells its page; the Mine tab's presenter tells it nothing. */
interface MatchView
