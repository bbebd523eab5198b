package com.net.httpworker.entity

import com.net.httpworker.entity.anchor.AnchorBean

/** A day box's award: the diamonds paid, the multiple they were raised by, and hosts the opened box offers to call. */
class DayBoxData(val diamonds: Int = 0, val multiple: Int = 1, val anchors: List<AnchorBean>? = null)
