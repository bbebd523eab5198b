package com.net.httpworker.entity

/** The token that signs the RTM client in, issued by /v1/token/rtm. */
data class RtmcToken(
    val token: String = "",
)
