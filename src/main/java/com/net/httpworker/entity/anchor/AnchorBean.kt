package com.net.httpworker.entity.anchor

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
)

/** Where a host is. */
data class Location(val country_name: String = "", val city: String? = null)
