package com.cb.rtm.im.entity.custom

import model.MessageContent

/** A program ordered in a call: its id, name and price. */
class ProgramMessage(var program_id: Int = 0, var message_content: String? = null, var diamonds: Int = 0) : MessageContent() {
    override fun identity(): String = IDENTITY

    companion object {
        const val IDENTITY = "program"
    }
}
