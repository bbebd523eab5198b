package com.cb.rtm.im.entity.custom

import model.MessageContent

/** A host's private photo (resource_type 1) or video message, shown in the conversations' header. */
class PrivateMediaMessage(
    var title: String? = null,
    var content: String? = null,
    var image: String? = null,
    var resource_type: Int = 0,
) : MessageContent() {
    override fun identity(): String = IDENTITY

    companion object {
        const val IDENTITY = "private_media"
    }
}
