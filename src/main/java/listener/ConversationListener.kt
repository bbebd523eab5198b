package listener

import entity.Conversation

/** Told, on the main thread, when a conversation of the account changes or goes. */
interface ConversationListener {
    fun onConversationChange(conversation: Conversation)

    fun onConversationRemove(peerId: String?)

    fun onDeleteConversation(conversations: List<Conversation>?)

    /** A peer's messages were read: only the unread counts changed, no conversation did. */
    fun onUnreadCountChange(peerId: String?)
}
