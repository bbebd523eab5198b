package com.cb.rtm.im.entity.custom

import model.MessageContent

/** A game invitation; a tap opens the game's page. */
class GameMessage(var title: String? = null, var game_url: String? = null) : MessageContent() {
    override fun identity(): String = IDENTITY

    companion object {
        const val IDENTITY = "game"
    }
}
