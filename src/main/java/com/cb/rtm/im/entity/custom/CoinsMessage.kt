package com.cb.rtm.im.entity.custom

import model.MessageContent

/** Coins given to the account; a tap opens the coin store. */
class CoinsMessage(var coins: Int = 0, var content: String? = null) : MessageContent() {
    override fun identity(): String = IDENTITY

    companion object {
        const val IDENTITY = "coins"
    }
}
