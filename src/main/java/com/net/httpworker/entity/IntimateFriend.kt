package com.net.httpworker.entity

/** A friend in the intimacy list: who, where, online state and intimacy. */
data class IntimateFriend(
    val anchor_avatar: String? = null,
    val nickname: String? = null,
    val city: String? = null,
    val country_img: String? = null,
    val online: Int? = null,
    val intimate_value: Int = 0,
    val intimate_levels: Int? = null,
)
