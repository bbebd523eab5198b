package com.cb.rtm.im.service

/** Takes one int result that a service hands back, e.g. through ServiceCallRunnable. */
fun interface IntValueCallback {
    fun onValue(value: Int)
}
