package com.net.httpworker.entity

/** The answer of a UserApi call that no screen of this build reads. */
class UnionWalletBean
