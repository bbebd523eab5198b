package com.net.httpworker.entity

/** Whether the current user has blocked a peer. */
class Block {
    @JvmField
    var block: Boolean = false

    /** The peer's user id. */
    @JvmField
    var uid: String? = null
}
