/*
 * Declares the message side of the IM layer that IMCore hands out: sending, paged queries by
 * channel or user pair, and inserting, updating and deleting stored messages.
 */
package com.cb.rtm.im.service

import callback.MessageListener
import model.ChatMessage
import model.MessageContent

/** Sends IM messages and keeps them in the IM database. */
interface MessageService {
    fun sendMessage(chatId: String?, message: MessageContent)

    fun queryMessageList(limit: Long, lastMessage: ChatMessage?, listener: MessageListener?)

    fun queryMessageList(limit: Long, senderId: String?, chatId: String?, listener: MessageListener?)

    fun queryMessageList(limit: Long, channelId: String?, listener: MessageListener?)

    fun queryTextMessageList(limit: Long, channelId: String?, listener: MessageListener?)

    fun queryRecentReceiveMessage(chatId: String?): ChatMessage?

    fun updateMessage(message: ChatMessage?)

    fun updateMessage(message: ChatMessage?, notify: Boolean)

    /**
     * RtmManager calls this with notify true for each peer message it receives.
     */
    fun insertMessage(chatMessage: ChatMessage?, notify: Boolean = false)

    fun insertMessage(senderId: String?, chatId: String?, message: MessageContent, notify: Boolean)

    fun generateIMMessage(senderId: String?, chatId: String?, message: MessageContent): ChatMessage

    fun deleteMessage(message: ChatMessage?)

    fun queryMessageByMessageId(messageId: String?): ChatMessage?

    fun deleteMessageByChannel(channelId: String?)
}
