package config

/** The web hosts: H5 pages and the share links, on the H5 base (app.h5.base). */
object ApiConfig {
    val webBaseUrl: String
        get() = AppConfig.h5BaseUrl

    val shareBaseUrl: String
        get() = AppConfig.h5BaseUrl + "/share/"
}
