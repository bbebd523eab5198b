package com.cb.rtm.im.entity.custom

import model.MessageContent

/** A like of the other side in a call. */
class LikeMessage(var message_content: String? = null) : MessageContent() {
    override fun identity(): String = IDENTITY

    companion object {
        const val IDENTITY = "like"
    }
}
