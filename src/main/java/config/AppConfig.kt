package config

/**
 * The build's identity and hosts. The hosts come from the system properties app.api.base,
 * app.h5.base and app.ws.url; unset, all point at this machine.
 */
object AppConfig {
    const val appId = 38
    const val appKey = "social-b"

    val apiBaseUrl: String
        get() = System.getProperty("app.api.base", "http://127.0.0.1:8080")

    val h5BaseUrl: String
        get() = System.getProperty("app.h5.base", apiBaseUrl)

    /** The long connection, on the API host by default. */
    val socketUrl: String
        get() = System.getProperty("app.ws.url", apiBaseUrl.replaceFirst("http", "ws") + "/ws")
}
