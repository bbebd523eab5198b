package com.net.httpworker.entity

/** The upgrade offer: where the new version is, and the account to log in with there. */
data class UpgradeBean(val link_url: String? = null, val user_info: UserInfo? = null) {
    data class UserInfo(val id: String? = null, val password: String? = null)
}
