package com.net.httpworker.entity

/** Whether the current user has blocked a peer. */
class Block {
    @JvmField
    var block: Boolean = false
}
