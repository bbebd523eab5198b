/*
 * Plain chat text in message_content, stored by MessageUtils under message_type 1.
 */
package com.cb.rtm.im.entity.custom

import model.MessageContent

/** A text message. */
class TextMessage(var message_content: String? = null) : MessageContent() {
    override fun identity(): String = IDENTITY

    companion object {
        const val IDENTITY = "text"
    }
}
