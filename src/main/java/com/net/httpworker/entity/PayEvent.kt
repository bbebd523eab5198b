package com.net.httpworker.entity

/** Where the next payment comes from, for its report. */
class PayEvent(
    var order_source: String = "",
    var anchor_id: String = "",
    var anchor_type: String = "",
)

/** The payment source that screens set before they lead to a payment. */
var payEventValue: PayEvent = PayEvent()
