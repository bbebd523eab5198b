package com.cb.rtm.im.service.impl

import account.AccountManager
import chat.ChatUser
import com.cb.rtm.im.service.UserService
import com.library.common.handler.ThreadPool
import model.UserInfo

/** The IM user is the signed-in account; empty when signed out. */
class UserServiceImpl : UserService {
    override fun getLoginUserId(): String? = AccountManager.getInstance().getUserId()

    companion object {
        /** Reads the signed-in account's id, name and avatar and hands them to [user] on the main thread. */
        @JvmStatic
        fun handleChatUser(user: ChatUser) {
            val account = AccountManager.getInstance()
            val info = UserInfo(account.getUserId(), account.getUserName(), account.getAvatar())
            ThreadPool.runOnMainThread { deliverUser(user, info) }
        }

        @JvmStatic
        fun deliverUser(user: ChatUser, info: UserInfo) = user.onUser(info)
    }
}
