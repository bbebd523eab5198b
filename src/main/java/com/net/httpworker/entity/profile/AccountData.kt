package com.net.httpworker.entity.profile

/** The account's balance. */
data class AccountData(val diamonds: Int = 0)
