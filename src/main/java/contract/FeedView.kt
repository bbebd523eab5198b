package contract

/** The home tab's view contract: the one FeedPresenter talks to. */
typealias FeedView = ui.FeedView
