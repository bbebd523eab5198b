package com.net.httpworker.entity

/** What the token endpoint issues on login, with the account values the app keeps (AccountManager). */
data class UserToken @JvmOverloads constructor(
    val token: String = "",
    val user_id: String = "",
    val login_type: Int = 0,
    val review_mode: Boolean = false,
    val web_sg_role_flag: Int = 0,
    val user_type: Int = 0,
    val restricted: Boolean = false,
    val recharge_user: Boolean = false,
    val source_type: String? = "",
)
