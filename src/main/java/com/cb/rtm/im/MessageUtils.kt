package com.cb.rtm.im

import com.cb.rtm.im.entity.custom.AdTopMessage
import com.cb.rtm.im.entity.custom.PrivateMediaMessage
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.entity.custom.GiftMessage
import com.cb.rtm.im.entity.custom.LikeMessage
import com.cb.rtm.im.entity.custom.ProgramMessage
import com.cb.rtm.im.entity.custom.ToastMessage
import com.google.gson.Gson
import com.google.gson.JsonParser
import model.ChatMessage
import model.MessageContent

object MessageUtils {
    /** The content kinds by identity, with the message_type column each is stored under. */
    private val contentTypes: Map<String, Pair<Class<out MessageContent>, Int>> = mapOf(
        TextMessage.IDENTITY to (TextMessage::class.java to 1),
        AdTopMessage.IDENTITY to (AdTopMessage::class.java to 2),
        PrivateMediaMessage.IDENTITY to (PrivateMediaMessage::class.java to 3),
        CallRecordMessage.IDENTITY to (CallRecordMessage::class.java to 2),
        GiftMessage.IDENTITY to (GiftMessage::class.java to 4),
        LikeMessage.IDENTITY to (LikeMessage::class.java to 5),
        ProgramMessage.IDENTITY to (ProgramMessage::class.java to 6),
        ToastMessage.IDENTITY to (ToastMessage::class.java to 7),
    )

    /** One channel per pair of users, the same from either side; none without both ids. */
    fun channelId(senderId: String?, chatId: String?): String? {
        if (senderId.isNullOrEmpty() || chatId.isNullOrEmpty()) return null
        return listOf(senderId, chatId).sorted().joinToString("_")
    }

    /** Sets the message type from the content's identity and, for a stored message, restores the content. */
    fun prepare(message: ChatMessage?) {
        if (message == null) return
        val type = contentTypes[message.identity] ?: return
        message.messageType = type.second
        val serialized = message.serialized
        if (message.content == null && serialized != null) {
            val content = JsonParser.parseString(serialized).asJsonObject.get("content") ?: return
            message.content = Gson().fromJson(content, type.first)
        }
    }
}
