package com.net.httpworker.entity

/** A rank list. */
data class RankData(val list: MutableList<RankBean>? = null)

/** One place in a rank: who (avatar, country, level) and how many coins. */
data class RankBean(
    val id: String = "", val nickname: String = "", val coins: Int = 0,
    val avatar: String? = null, val country_name: String? = null, val country_img: String? = null, val levels: Int = 0,
)
