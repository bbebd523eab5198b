package com.cb.rtm.im.service

/** Who is signed in to the IM layer. */
interface UserService {
    fun getLoginUserId(): String?

    val isLogin: Boolean
        get() = !getLoginUserId().isNullOrEmpty()
}
