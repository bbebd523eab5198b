package analytics

/** Stand-in for an ad SDK analytics request (not served; the ad service is not rebuilt): a type only. */
class AnalyticsRequest
