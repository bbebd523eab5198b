package com.net.httpworker.entity

/** The answer of UserApi.sendExchange, which nothing calls: it holds no fields. */
class ExchangeResult
