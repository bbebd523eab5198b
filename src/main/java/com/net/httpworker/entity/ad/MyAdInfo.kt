package com.net.httpworker.entity.ad

/** An ad of the app's own in the discover page: its picture and where it leads (a web url, or else a popup code). */
data class MyAdInfo(val id: Int = 0, val image: String? = null, val url: String? = null, val code: Int = 0)
