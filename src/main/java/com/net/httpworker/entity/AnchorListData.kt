package com.net.httpworker.entity

import com.net.httpworker.entity.anchor.AnchorBean

/** One page of hosts; with total <= 0 the page is empty and recommend_list holds others. */
data class AnchorListData(
    val total: Int = 0,
    val list: MutableList<AnchorBean>? = null,
    val recommend_list: MutableList<AnchorBean>? = null,
    val isRecommend: Boolean? = null,
)
