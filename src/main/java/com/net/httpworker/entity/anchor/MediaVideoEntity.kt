package com.net.httpworker.entity.anchor

/** A page of hosts with their videos. */
data class MediaVideoEntity(val list: List<MediaVideoItem>?)
