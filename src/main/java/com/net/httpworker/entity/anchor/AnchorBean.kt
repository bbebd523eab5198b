package com.net.httpworker.entity.anchor

/** A host as the lists and dialogs show one. */
data class AnchorBean(
    val id: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val country_icon: String = "",
    val location: Location? = null,
    val online: Int? = null,
    val levels: Int? = null,
)

/** Where a host is. */
data class Location(val country_name: String = "", val city: String? = null)
