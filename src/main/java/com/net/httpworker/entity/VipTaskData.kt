package com.net.httpworker.entity

/** The answer of UserApi.getVipTask, which nothing calls: it holds no fields. */
class VipTaskData
