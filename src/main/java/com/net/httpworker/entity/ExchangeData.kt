package com.net.httpworker.entity

/** The answer of UserApi.getExchangeList, which nothing calls: it holds no fields. */
class ExchangeData
