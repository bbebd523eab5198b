package com.cb.rtm.im.service

import model.ChatMessage

/** The conversations (one per channel) the messages belong to. */
interface ConversationService {
    fun addOrUpdateConversation(message: ChatMessage, notify: Boolean)
}
