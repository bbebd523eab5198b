/*
 * Sends, stores, loads and deletes chat messages, keeping a local message table in step with
 * messages sent over the RTM client. Sending builds a ChatMessage with generateIMMessage and
 * stores it as SENDING. The send callback then rewrites it as SUCCESS or FAIL, notifies
 * MessageObserver and updates the conversation. List queries run on ThreadPool, sort results
 * oldest-first, pass each through MessageUtils.prepare and call the listener on the main thread.
 * Single-row reads and writes run on the caller's thread, and the deletes clear the session cache
 * after removing rows.
 */
package com.cb.rtm.im.service.impl

import callback.MessageListener
import com.cb.rtm.RtmManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.db.IMMessageDbManager
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService
import com.database.im.IMMessageDao
import com.library.common.handler.ThreadPool
import model.ChatMessage
import model.MessageContent
import io.agora.rtm.SendMessageOptions
import java.util.UUID

/**
 * Message service backed by IMMessageDbManager; it keeps no state of its own, so each call reads
 * the singletons it needs.
 */
class MessageServiceImpl : MessageService {

    /**
     * 发送消息
     */
    override fun sendMessage(chatId: String?, message: MessageContent) {
        val userService = IMCore.getService(UserService::class.java)
        val senderId = userService.getLoginUserId()
        // The channel id is derived from both user ids; when it comes back null or empty, nothing
        // is stored or sent.
        val channelId = MessageUtils.channelId(senderId, chatId)
        if (channelId.isNullOrEmpty()) return

        val rtmMessage = RtmManager.instance.client?.createMessage()

        val chatMessage = generateIMMessage(senderId, chatId, message)

        // The RTM payload is the whole serialized ChatMessage, so the receiver gets the messageId,
        // timestamp and content in one text.
        rtmMessage?.setText(chatMessage.serialize())
        val sendMessageOptions = SendMessageOptions()
        // The row is written as SENDING before the network call, so the message is visible locally
        // while the send is pending.
        chatMessage.status = Status.SENDING
        insertMessage(chatMessage)

        RtmManager.instance.sendMessage(channelId, rtmMessage) {
            // Only result code 0 counts as success; any other code, for example 1, stores FAIL on
            // the same object.
            chatMessage.status = if (it == 0) Status.SUCCESS else Status.FAIL
            updateMessage(chatMessage)
            // Observers get the raw result code as well as the status name, after the row has been
            // rewritten.
            MessageObserver.onSendResult(it, chatMessage.status.name, chatMessage)
            //添加或更新会话
            IMCore.getService(ConversationService::class.java).addOrUpdateConversation(chatMessage, true)
        }
    }

    /**
     * Pages backwards from a known message; a null lastMessage reports null to the listener at
     * once, on the caller's thread and without a query.
     */
    override fun queryMessageList(limit: Long, lastMessage: ChatMessage?, listener: MessageListener?) {
        if (lastMessage == null) {
            listener?.onMessageList(null)
            return
        }
        ThreadPool.execute(ServiceTaskRunnable(1, limit, lastMessage, listener))
    }

    /**
     * Converts the sender and chat pair to a channel id and delegates, so an empty derived id also
     * yields a null list.
     */
    override fun queryMessageList(limit: Long, senderId: String?, chatId: String?, listener: MessageListener?) {
        val channelId = MessageUtils.channelId(senderId, chatId)
        queryMessageList(limit, channelId, listener)
    }

    override fun queryMessageList(limit: Long, channelId: String?, listener: MessageListener?) {
        if (channelId.isNullOrEmpty()) {
            listener?.onMessageList(null)
            return
        }
        ThreadPool.execute {
            val imMessageDbManager = IMMessageDbManager.instance
            var messages: MutableList<ChatMessage>? = null
            if (!channelId.isNullOrEmpty()) {
                // Page is fixed at 0, so offset is always 0 and the query returns the newest limit
                // rows stamped up to now; with limit 20 it takes the latest 20 by timestamp.
                val timestamp = System.currentTimeMillis()
                val page = 0
                val offset = limit * page
                messages = imMessageDbManager.messageDao().queryBuilder()
                    .where(IMMessageDao.Properties.Channel_id.eq(channelId), IMMessageDao.Properties.Time_stamp.le(timestamp))
                    .orderDesc(IMMessageDao.Properties.Time_stamp)
                    .offset(offset.toInt())
                    .limit(limit.toInt())
                    .list()
            }

            // The query returns newest-first; sorting ascending hands the listener the list
            // oldest-to-newest.
            messages?.sortBy { it.timestamp }

            //prepare messages
            messages?.forEach {
                MessageUtils.prepare(it)
            }
            //回调到主线程
            ThreadPool.runOnMainThread { listener?.onMessageList(messages) }
        }
    }

    // 只查询文本消息
    override fun queryTextMessageList(limit: Long, channelId: String?, listener: MessageListener?) {
        if (channelId.isNullOrEmpty()) {
            listener?.onMessageList(null)
            return
        }
        // Same flow as the channel query, with an extra filter on the Message_type column.
        ThreadPool.execute {
            val imMessageDbManager = IMMessageDbManager.instance
            var messages: MutableList<ChatMessage>? = null
            if (!channelId.isNullOrEmpty()) {
                val timestamp = System.currentTimeMillis()
                val page = 0
                val offset = limit * page
                messages = imMessageDbManager.messageDao().queryBuilder()
                    .where(
                        IMMessageDao.Properties.Channel_id.eq(channelId),
                        IMMessageDao.Properties.Message_type.eq(1),
                        IMMessageDao.Properties.Time_stamp.le(timestamp)
                    )
                    .orderDesc(IMMessageDao.Properties.Time_stamp)
                    .offset(offset.toInt())
                    .limit(limit.toInt())
                    .list()
            }

            messages?.sortBy { it.timestamp }

            //prepare messages
            messages?.forEach {
                MessageUtils.prepare(it)
            }
            //回调到主线程
            ThreadPool.runOnMainThread { listener?.onMessageList(messages) }
        }
    }

    //查询最近与之聊天的某用户的某条消息,获取一条用最近的一条消息做会话展示
    override fun queryRecentReceiveMessage(chatId: String?): ChatMessage? {
        // Filters on Receiver_id alone and takes the highest Id, so "most recent" means last
        // inserted rather than latest timestamp; the method returns null when no row matches.
        val chatMessages: MutableList<ChatMessage>? =
            IMMessageDbManager.instance.messageDao().queryBuilder()
                .where(IMMessageDao.Properties.Receiver_id.eq(chatId))
                .orderDesc(IMMessageDao.Properties.Id).limit(1).list()

        return if (chatMessages.isNullOrEmpty()) null else chatMessages[0]
    }

    override fun updateMessage(message: ChatMessage?) {
        if (message == null) return
        // Serialization is refreshed before the write so the stored serialized column matches the
        // current status and fields.
        message.serialized = message.serialize()
        val imMessageDbManager = IMMessageDbManager.instance
        imMessageDbManager.messageDao().insertOrReplace(message)
    }

    override fun updateMessage(message: ChatMessage?, notify: Boolean) {
        if (message == null) return
        // The row is written before observers are notified, so a listener that reloads the message
        // sees the new state.
        updateMessage(message)
        if (notify) {
            MessageObserver.notifyMessage(message)
        }
    }

    override fun insertMessage(chatMessage: ChatMessage?, notify: Boolean) {
        if (chatMessage == null) return
        // prepare runs before serialize, so whatever it sets on the message is part of the stored
        // serialized text.
        MessageUtils.prepare(chatMessage)
        chatMessage.serialized = chatMessage.serialize()

        var imMessageDbManager = IMMessageDbManager.instance
        imMessageDbManager.messageDao().insertOrReplace(chatMessage)
        if (notify) {
            MessageObserver.notifyMessage(chatMessage)
        }
    }

    override fun insertMessage(senderId: String?, chatId: String?, message: MessageContent, notify: Boolean) {
        val chatMessage = generateIMMessage(senderId, chatId, message)
        // Messages built here are stored as SUCCESS straight away; nothing is sent over RTM.
        chatMessage.status = Status.SUCCESS
        MessageUtils.prepare(chatMessage)
        chatMessage.serialized = chatMessage.serialize()
        IMMessageDbManager.instance.messageDao().insertOrReplace(chatMessage)
        if (notify) {
            MessageObserver.notifyMessage(chatMessage)
        }
    }

    override fun generateIMMessage(senderId: String?, chatId: String?, message: MessageContent): ChatMessage {
        val chatMessage = ChatMessage()
        // A random UUID gives each message its identity; deletes and lookups by messageId rely on
        // it.
        chatMessage.messageId = UUID.randomUUID().toString()
        chatMessage.channelId = MessageUtils.channelId(senderId, chatId)
        chatMessage.senderId = senderId
        chatMessage.receiverId = chatId
        chatMessage.timestamp = System.currentTimeMillis()
        chatMessage.read = false
        chatMessage.identity = message.identity()
        chatMessage.appId = message.appId()
        chatMessage.content = message
        chatMessage.serialized = chatMessage.serialize()
        chatMessage.status = Status.SENDING // default is sending
        chatMessage.extra = "0"
        return chatMessage
    }
    /**
     * 删除本地消息
     */
    override fun deleteMessage(message: ChatMessage?) {
        if (message == null) return
        val imMessageDbManager = IMMessageDbManager.instance
        // Bulk delete by messageId runs in the database without detaching cached entities, so the
        // session is cleared afterwards to stop stale copies being returned.
        imMessageDbManager.session.queryBuilder(ChatMessage::class.java)
            .where(IMMessageDao.Properties.Message_id.eq(message.messageId))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        imMessageDbManager.session.clear()
    }
    /**
     * 通过消息messageId查询消息
     */
    override fun queryMessageByMessageId(messageId: String?): ChatMessage? {
        val imMessageDbManager = IMMessageDbManager.instance

        // Clearing the session cache first makes the lookup read the current row instead of a
        // cached entity.
        imMessageDbManager.session.clear()

        var message: ChatMessage? = null
        if (!messageId.isNullOrEmpty()) {
            val messages = imMessageDbManager.messageDao().queryBuilder()
                .where(IMMessageDao.Properties.Message_id.eq(messageId))
                .limit(1)
                .list()
            if (!messages.isNullOrEmpty()) {
                message = messages[0]
            }
        }

        // prepare is called even when no row matched and message is still null.
        MessageUtils.prepare(message)

        return message
    }

    /**
     * 通过channelId删除消息
     */
    override fun deleteMessageByChannel(channelId: String?) {
        // An empty channel id deletes nothing; otherwise every row of that channel is removed and
        // the session cache is cleared.
        if (channelId.isNullOrEmpty()) return
        val imMessageDbManager = IMMessageDbManager.instance
        imMessageDbManager.session.queryBuilder(ChatMessage::class.java)
            .where(IMMessageDao.Properties.Channel_id.eq(channelId))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        imMessageDbManager.session.clear()
    }

    companion object {

        /**
         * Runs the query on the calling thread and only hops to the main thread for the callback.
         * Rows from the same channel stamped at or before lastMessage are taken, excluding
         * lastMessage itself by messageId. Example: last at t=500, limit 2, rows at 300, 400 and
         * another at 500 gives [400, 500].
         */
        fun queryMessagesBefore(limit: Long, lastMessage: ChatMessage, listener: MessageListener?) {
            val imMessageDbManager = IMMessageDbManager.instance
            val messages = imMessageDbManager.messageDao().queryBuilder()
                .where(IMMessageDao.Properties.Channel_id.eq(lastMessage.channelId),
                    IMMessageDao.Properties.Time_stamp.le(lastMessage.timestamp),
                    IMMessageDao.Properties.Message_id.notEq(lastMessage.messageId))
                .orderDesc(IMMessageDao.Properties.Time_stamp)
                .limit(limit.toInt())
                .list()
            // Descending query order is reversed here so the page reads oldest-to-newest, matching
            // queryMessageList.
            messages?.sortBy { it?.timestamp }
            //prepare messages
            messages?.forEach {
                MessageUtils.prepare(it)
            }
            //回调到主线程
            ThreadPool.runOnMainThread {
                notifyMessagesBeforeMessage(
                    listener,
                    messages
                )
            }
        }

        /**
         * Forwards the page to the listener; queryMessagesBefore calls it from the main thread.
         */
        fun notifyMessagesBeforeMessage(listener: MessageListener?, messages: List<ChatMessage?>?) {
            listener?.onMessageList(messages)
        }
    }


}
