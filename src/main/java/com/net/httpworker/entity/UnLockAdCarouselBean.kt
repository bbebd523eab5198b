package com.net.httpworker.entity

/** The blurred cards' unlock configuration: the coins one unlock costs and the account's coins. */
data class UnLockAdCarouselBean(val unlock_coins: Int, val coins: Int)
