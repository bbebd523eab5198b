package com.cb.rtm.im.service.impl

import account.AccountManager
import com.cb.rtm.im.service.UserService

/** The IM user is the signed-in account; empty when signed out. */
class UserServiceImpl : UserService {
    override fun getLoginUserId(): String? = AccountManager.getInstance().getUserId()
}
