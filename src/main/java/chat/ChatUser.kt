package chat

import model.UserInfo

/** Hears the signed-in IM user's info. */
fun interface ChatUser {
    fun onUser(info: UserInfo)
}
