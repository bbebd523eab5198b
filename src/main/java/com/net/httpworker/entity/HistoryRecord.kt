/*
 * Holds one history entry; every field is a var with a default, so it needs no constructor
 * arguments.
 */
package com.net.httpworker.entity

data class HistoryRecord(
    var anchor_id: Int = 0,
    var avatar: String = "",
    var extra_url: String = "",
    var like_count: Int = 0,
    var nickname: String = "",
    var play_count: Int = 0,
    var user_id: Int = 0,
    var video_id: Int = 0,
    var isLiked: Boolean = false,
)
