package com.net.httpworker.entity

/** The app's config: the upgrade offer (where the new version is, and the account to log in with there) and its links. */
data class UpgradeBean(
    val link_url: String? = null, val user_info: UserInfo? = null,
    val office_account: String? = null, val user_share_link: String? = null, val whats_app_url: String? = null
) {
    data class UserInfo(val id: String? = null, val password: String? = null)
}
