package com.net.httpworker.entity

/** One line of the call screen's broadcast strip. */
class BroadcastInfo(val content: String? = null)
