package com.net.httpworker.entity.anchor

/** A host in the "who liked me" list. */
class LikeMeAnchor(var id: Int = 0, var avatar: String? = null)
