package model

/** A chat with one peer: its channel, and whether the list hides it. */
class Conversation(val conversationId: String?, val peerId: String?) {
    var isHidden: Boolean = false
}
