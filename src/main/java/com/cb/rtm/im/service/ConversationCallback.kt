package com.cb.rtm.im.service

import entity.Conversation

/** Receives the account's conversations, newest first. */
fun interface ConversationCallback {
    fun onConversations(conversations: List<Conversation>)
}
