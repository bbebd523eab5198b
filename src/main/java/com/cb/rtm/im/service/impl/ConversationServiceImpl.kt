package com.cb.rtm.im.service.impl

import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.service.ConversationService
import model.ChatMessage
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
}
