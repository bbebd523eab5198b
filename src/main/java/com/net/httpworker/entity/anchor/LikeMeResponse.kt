package com.net.httpworker.entity.anchor

/**
 * A page of the hosts that liked the account (`/v1/message/like/list`): their count, whether the list
 * is locked for the account and the popup (dialog_code) that a locked list opens.
 */
class LikeMeResponse(
    var total: String? = null,
    var is_lock: Boolean = true,
    var dialog_code: String? = null,
    var list: MutableList<LikeMeAnchor>? = null,
)
