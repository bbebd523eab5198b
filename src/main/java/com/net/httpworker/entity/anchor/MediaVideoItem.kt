/*
 * Immutable data class holding one video entry with its poster's profile and follow state.
 */
package com.net.httpworker.entity.anchor

data class MediaVideoItem(
    val avatar: String,
    val birthday: String,
    val country_img: String,
    val country_name: String,
    val gender: Int,
    val id: Int,
    val is_follow: Boolean,
    val name: String,
    val online_state: Int,
    val video_url: String
)
