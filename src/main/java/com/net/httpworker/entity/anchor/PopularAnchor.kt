/*
 * Immutable record of one anchor's profile, online status, level, country and distance text.
 */
package com.net.httpworker.entity.anchor

data class PopularAnchor(
    val anchor_id: Int,
    val name: String,
    val avatar: String,
    val online: Int,
    val level: Int,
    val country_icon: String,
    val country: String,
    val distance: String,

    )
