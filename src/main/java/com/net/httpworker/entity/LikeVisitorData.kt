package com.net.httpworker.entity

import com.net.httpworker.entity.anchor.AnchorBean

/** A page of hosts: those the account likes, or those who liked it. */
class LikeVisitorData(val likelist: MutableList<AnchorBean>? = null)
