package com.net.httpworker.entity.anchor

/** One subscription offer of a host's profile page. */
class SubscriptBundle(val title: String? = null)
