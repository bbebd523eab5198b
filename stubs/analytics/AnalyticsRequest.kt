package analytics

/** Stand-in for an obfuscated ad SDK analytics request (the ad service is not rebuilt): a type only. */
class AnalyticsRequest
