package com.net.httpworker.entity.profile

/** The account's balance. */
data class AccountData(val diamonds: Int = 0, val seconds: Int = 0, val free_cards: Int = 0)
