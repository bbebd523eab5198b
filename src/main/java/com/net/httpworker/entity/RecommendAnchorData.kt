package com.net.httpworker.entity

import com.net.httpworker.entity.anchor.AnchorBean

/** The hosts recommended when a call closes (/v1/anchor/list/close_call): the online ones. */
class RecommendAnchorData(val list: List<AnchorBean>? = null)
