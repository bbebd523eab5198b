package com.net.httpworker.entity

/** The answer of UserApi.getActList, which nothing calls: it holds no fields. */
class CharmingTaskEntity
