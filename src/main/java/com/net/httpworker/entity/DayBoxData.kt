package com.net.httpworker.entity

/** A day box's award: the diamonds paid and the multiple they were raised by. */
class DayBoxData(val diamonds: Int = 0, val multiple: Int = 1)
