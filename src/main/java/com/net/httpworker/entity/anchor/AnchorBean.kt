package com.net.httpworker.entity.anchor

import com.google.gson.annotations.SerializedName

/** A host as the lists and dialogs show one. */
data class AnchorBean @JvmOverloads constructor(
    val id: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val country_icon: String = "",
    val location: Location = Location(),
    val call_price: Int = 0,
    /** 1 offline, 2 busy, 3 online. */
    val online: Int = 0,
    val sub_item: Int = 0,
    val levels: Int? = null,
    val birthday: String? = null,
    val introduction: String? = null,
    /** The host app's version: calls with hosts at 1.1.0 or older have no chat, gift or program row. */
    val version: String? = null,
    /** Whether the account likes the host; the call screen turns it on with a like. */
    @SerializedName("like_state")
    var isLike_state: Boolean = false,
)

/** Where a host is. */
data class Location(val country_name: String = "", val city: String? = null)
