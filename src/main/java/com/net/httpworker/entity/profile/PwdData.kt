package com.net.httpworker.entity.profile

/** The account id and password a visitor logs in with elsewhere. */
data class PwdData(val id: Long = 0, val pwd: String = "")
