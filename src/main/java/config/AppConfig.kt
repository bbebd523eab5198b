package config

/**
 * The build's identity and hosts. The hosts come from the system properties app.api.base and
 * app.h5.base; unset, both point at this machine.
 */
object AppConfig {
    const val appId = 38
    const val appKey = "social-b"

    val apiBaseUrl: String
        get() = System.getProperty("app.api.base", "http://127.0.0.1:8080")

    val h5BaseUrl: String
        get() = System.getProperty("app.h5.base", apiBaseUrl)
}
