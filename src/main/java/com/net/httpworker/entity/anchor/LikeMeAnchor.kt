package com.net.httpworker.entity.anchor

/** A host in the "who liked me" list. */
class LikeMeAnchor(
    var avatar: String? = null,
    var nickname: String? = null,
    var id: Int = 0,
    var country_icon: String? = null,
    var gender: Int = 0,
    var online: Int = 0,
    var birthday: String? = null,
)
