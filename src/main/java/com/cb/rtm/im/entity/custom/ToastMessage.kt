package com.cb.rtm.im.entity.custom

import model.MessageContent

/** A notice to show the other side of a call as a toast (camera off, no camera permission ...). */
class ToastMessage(var message_content: String? = null) : MessageContent() {
    override fun identity(): String = IDENTITY

    companion object {
        const val IDENTITY = "toast"
    }
}
