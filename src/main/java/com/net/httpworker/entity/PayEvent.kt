package com.net.httpworker.entity

/** The fields the store screens send with their pay events. */
class PayEvent {
    var order_source: String? = null
    var pop_type: String? = null
    var root: String? = null
    var item_name: String? = null
    var item_money_amount: String? = null
    var anchor_id: String? = null
    var anchor_type: String? = null
    var pop_code: String? = null
    var item_id: String? = null
    /** The products a popup showed: package_id, package_name and package_price each. */
    var packages_show_v1: org.json.JSONArray? = null

    fun toMap(): Map<String, Any?> = mapOf(
        "order_source" to order_source, "pop_type" to pop_type, "root" to root,
        "item_name" to item_name, "item_money_amount" to item_money_amount,
        "pop_code" to pop_code, "item_id" to item_id, "packages_show_v1" to packages_show_v1,
    )
}

/** One shared event object that the screens fill before each pay event. */
@get:JvmName("currentPayEvent")
@set:JvmName("updatePayEvent")
var payEventValue = PayEvent()

fun getPayEventValue(): PayEvent = payEventValue

fun setPayEventValue(value: PayEvent) {
    payEventValue = value
}
