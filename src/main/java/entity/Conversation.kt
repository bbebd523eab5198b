package entity

/**
 * One conversation of the account: a channel of the IM store (conversationId) with its peer, its
 * latest message and the count of the peer's messages not read yet.
 */
class Conversation {
    var peer_id: String = ""
    var conversationId: String? = null
    var lastMessage: String? = null
    var lastTime: Long = 0
    var unreadCount: Int = 0
    var privateMediaType: String? = null
    var category: String? = null
    var isPinned: Boolean = false
    var isDeleted: Boolean = false

    /** The call records' name for [isDeleted]: a hidden chat is off the list until its next message. */
    var isHidden: Boolean
        get() = isDeleted
        set(value) {
            isDeleted = value
        }

    /** The in-app notice's name for [peer_id]: whom the chat opens with. */
    val targetId: String
        get() = peer_id
}
