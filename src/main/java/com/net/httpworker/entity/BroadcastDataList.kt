package com.net.httpworker.entity

/** A sticky broadcast of store messages. */
class BroadcastDataList
