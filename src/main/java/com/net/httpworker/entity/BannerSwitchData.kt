package com.net.httpworker.entity

/**
 * Banner switch flag and url, plus match data that may be absent.
 */
data class BannerSwitchData(
    val banner_switch: Boolean,
    val banner_url: String,
    val match_data: HomeMatchData?
)
