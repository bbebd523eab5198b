package callback

import model.ChatMessage

/** Receives a page of messages, or null when there is none to read. */
interface MessageListener {
    fun onMessageList(messages: List<ChatMessage?>?)
}
