package com.net.httpworker.entity

/** The answer of UserApi.getUnionsWallet, which nothing calls: it holds no fields. */
class UnionWalletBean
