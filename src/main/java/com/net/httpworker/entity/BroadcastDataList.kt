package com.net.httpworker.entity

/** A sticky broadcast of store messages, with the lines about gifts sent. */
class BroadcastDataList(private val gift: List<String>? = null) {
    fun getGift(): List<String>? = gift
}
