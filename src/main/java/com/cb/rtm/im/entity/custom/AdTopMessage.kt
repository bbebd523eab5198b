package com.cb.rtm.im.entity.custom

import model.MessageContent

/** The ad message shown on top of the conversations; a tap opens the dialog of [code]. */
class AdTopMessage(var title: String? = null, var content: String? = null, var code: Int = 0) : MessageContent() {
    override fun identity(): String = IDENTITY

    companion object {
        const val IDENTITY = "ad_top"
    }
}
