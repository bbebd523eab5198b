package com.net.httpworker.entity

import com.net.httpworker.entity.anchor.AnchorBean

/** The hosts who liked the account. */
class LikeVisitorData(val likelist: List<AnchorBean>? = null)
