package player

/** The app's one playing video, under the name the Kotlin pages import. */
typealias VideoPlayerManager = videoplayer.VideoPlayerManager
