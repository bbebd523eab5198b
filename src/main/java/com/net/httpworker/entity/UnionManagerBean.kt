package com.net.httpworker.entity

/** The answer of UserApi.checkUnionManager, which nothing calls: it holds no fields. */
class UnionManagerBean
