package model

/** The signed-in IM user: id, name and avatar. */
data class UserInfo(val userId: String, val nickname: String, val avatar: String)
