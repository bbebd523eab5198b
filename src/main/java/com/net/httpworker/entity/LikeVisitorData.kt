package com.net.httpworker.entity

import com.net.httpworker.entity.anchor.AnchorBean

/** A page of the hosts the account likes. */
class LikeVisitorData(val likelist: MutableList<AnchorBean>? = null)
