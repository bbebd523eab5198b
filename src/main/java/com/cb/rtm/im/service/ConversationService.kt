package com.cb.rtm.im.service

import entity.Conversation
import listener.ConversationListener
import model.ChatMessage

/** The conversations (one per channel) the messages belong to. */
interface ConversationService {
    fun addOrUpdateConversation(message: ChatMessage, notify: Boolean = false)

    /** The account's conversations from the IM store, at most [limit], to [callback] on the main thread. */
    fun queryConversations(limit: Long, callback: ConversationCallback)

    /** The chat between two users, null when there is none yet. */
    fun getConversation(userId: String?, peerId: String?): Conversation?

    /** A new chat between two users, not yet kept. */
    fun generateConversation(userId: String?, peerId: String?): Conversation?

    /** Keeps a chat's flags, as updateConversation does. */
    fun addConversation(conversation: Conversation?)

    /** Keeps a conversation's pinned and deleted flags. */
    fun updateConversation(conversation: Conversation?)

    fun clearUnReadCountByPeer(peerId: String?)

    /** The account's unread messages in all its conversations, counted off the main thread, to [callback] on it. */
    fun queryTotalUnreadCount(callback: IntValueCallback)

    /** Deletes the conversations whose latest message is older than seven days, with their messages. */
    fun deleteConversationsOlderThan7Days(): List<Conversation>

    fun addConversationListener(listener: ConversationListener)

    fun removeConversationListener(listener: ConversationListener)
}
