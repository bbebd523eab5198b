package com.net.httpworker.entity

/** The answer of UserApi.getUnionsTransform, which nothing calls: it holds no fields. */
class UnionExtractsResponse
