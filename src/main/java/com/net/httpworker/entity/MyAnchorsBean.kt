package com.net.httpworker.entity

/** The answer of UserApi.getUnionAnchorList, which nothing calls: it holds no fields. */
class MyAnchorsBean
