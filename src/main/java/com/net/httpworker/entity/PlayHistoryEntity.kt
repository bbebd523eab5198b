package com.net.httpworker.entity

/** The answer of UserApi.getPlayHistory, which nothing calls: it holds no fields. */
class PlayHistoryEntity
