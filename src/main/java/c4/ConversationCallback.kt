package c4

import entity.Conversation

/** Receives the account's conversations, newest first. */
fun interface ConversationCallback {
    fun onConversations(conversations: List<Conversation>)
}
