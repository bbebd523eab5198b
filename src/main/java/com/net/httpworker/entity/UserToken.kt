package com.net.httpworker.entity

/** What the token endpoint issues on login. */
data class UserToken(
    val token: String = "",
    val user_id: String = "",
    val login_type: Int = 0,
    val review_mode: Boolean = false,
)
