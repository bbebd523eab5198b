package com.cb.rtm.im.entity.custom

import model.MessageContent

/** A notice from the official account; a tap opens its web page when it has one. */
class OfficialNotityMessage(var title: String? = null, var content: String? = null, var url: String? = null) : MessageContent() {
    override fun identity(): String = IDENTITY

    companion object {
        const val IDENTITY = "official_notice"
    }
}
