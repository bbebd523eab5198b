package com.net.httpworker.entity

/** One blurred or recommended host video: its id, its host and where it plays from. */
data class BlurMsgVideoEntity(
    val id: Int = 0,
    val anchorId: String? = null,
    val url: String? = null
)
