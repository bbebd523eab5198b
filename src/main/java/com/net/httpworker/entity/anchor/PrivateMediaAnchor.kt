package com.net.httpworker.entity.anchor

/** A host with the private photos and videos of theirs. */
data class PrivateMediaAnchor(
    val id: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val list: List<PrivateMedia> = emptyList(),
)
