package com.cb.rtm.im.entity.custom

import model.MessageContent

/** The official account's offer; a tap opens the popup of [code]. */
class OfficialPayActivityMessage(var title: String? = null, var content: String? = null, var code: Int = 0) : MessageContent() {
    override fun identity(): String = IDENTITY

    companion object {
        const val IDENTITY = "official_pay_activity"
    }
}
