package app.ad.callback

/** One shown ad, as the analytics events report it. */
data class AdInfo(
    val placementId: String?,
    val adFormat: String?,
    val adUnitId: String?,
    val networkName: String?,
    val revenue: Double?,
    val currency: String?,
    val countryCode: String?,
)
