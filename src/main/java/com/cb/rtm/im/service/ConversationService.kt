package com.cb.rtm.im.service

import model.ChatMessage
import model.Conversation

/** The conversations (one per channel) the messages belong to. */
interface ConversationService {
    fun addOrUpdateConversation(message: ChatMessage, notify: Boolean = false)

    /** The chat between two users, null when there is none yet. */
    fun getConversation(userId: String?, peerId: String?): Conversation?

    /** A new chat between two users, not yet kept. */
    fun generateConversation(userId: String?, peerId: String?): Conversation?

    fun addConversation(conversation: Conversation?)
}
