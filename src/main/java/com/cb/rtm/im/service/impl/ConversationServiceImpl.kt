package com.cb.rtm.im.service.impl

import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.MessageUtils
import model.ChatMessage
import model.Conversation
import java.util.concurrent.ConcurrentHashMap

/** The conversations of this run: each channel with its latest message. */
class ConversationServiceImpl : ConversationService {
    private val conversations = ConcurrentHashMap<String, ChatMessage>()

    override fun addOrUpdateConversation(message: ChatMessage, notify: Boolean) {
        val channelId = message.channelId ?: return
        conversations.merge(channelId, message) { old, new -> if (new.timestamp >= old.timestamp) new else old }
        if (notify) {
            MessageObserver.notifyMessage(message)
        }
    }

    private val chats = ConcurrentHashMap<String, Conversation>()

    override fun getConversation(userId: String?, peerId: String?): Conversation? =
        MessageUtils.channelId(userId, peerId)?.let { chats[it] }

    override fun generateConversation(userId: String?, peerId: String?): Conversation? =
        MessageUtils.channelId(userId, peerId)?.let { Conversation(it, peerId) }

    override fun addConversation(conversation: Conversation?) {
        val id = conversation?.conversationId ?: return
        chats[id] = conversation
    }
}
