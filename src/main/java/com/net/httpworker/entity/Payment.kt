package com.net.httpworker.entity

import java.io.Serializable

/** A payment way: channel 1 is Google Play billing, channel 2 the web payment page. */
data class Payment(val id: String = "", val name: String = "", val channel: Int = 0) : Serializable
