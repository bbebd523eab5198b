package com.net.httpworker.entity.anchor

/** One subscription offer of a host's profile page: its id, title and price in diamonds. */
class SubscriptBundle(val bundle_id: Int = 0, val title: String? = null, val price: Int = 0)
