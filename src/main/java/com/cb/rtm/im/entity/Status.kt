package com.cb.rtm.im.entity

/** Where a message stands: being sent, delivered, or failed. */
enum class Status {
    SENDING,
    SUCCESS,
    FAIL,
}
