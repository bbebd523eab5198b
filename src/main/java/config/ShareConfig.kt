package config

/** The text put before the user's share link when sharing the app. */
object ShareConfig {
    const val shareText = "Video chat with me: "
}
