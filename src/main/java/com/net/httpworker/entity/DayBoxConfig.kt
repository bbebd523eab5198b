package com.net.httpworker.entity

/** The daily box: seconds until it opens, the whole wait, and the turntable's entries. */
data class DayBoxConfig(
    val next_seconds: Long? = null,
    val total_seconds: Long? = null,
    val sign_turntable_config: List<String>? = null,
)
