package com.net.httpworker.entity

/** One blurred card video: whose it is, its id and where it plays from. */
data class BlurMsgVideoEntity(val anchorId: String?, val id: Long, val url: String?)
