/*
 * Builds conversations on demand from the IM message table rather than storing them:
 * conversationOf turns a channel's newest message into a Conversation, counts its unread rows and
 * overlays the flags kept by peer id in the companion's map. List and total-count queries go to
 * ThreadPool.execute and answer on the main thread, as do listener events; the other reads and
 * writes run on the caller's thread.
 */
package com.cb.rtm.im.service.impl

import com.cb.rtm.im.service.ConversationCallback
import com.cb.rtm.im.service.IntValueCallback
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.db.IMMessageDbManager
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.rtm.im.entity.custom.PrivateMediaMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService
import com.database.im.IMMessageDao
import com.library.common.handler.ThreadPool
import entity.Conversation
import listener.ConversationListener
import model.ChatMessage
import org.greenrobot.greendao.query.QueryBuilder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The account's conversations, read from the IM store: one per channel, with its latest message.
 * The pinned and deleted flags set through updateConversation are kept for this run.
 */
class ConversationServiceImpl : ConversationService {
    private val listeners = CopyOnWriteArrayList<ConversationListener>()

    override fun addOrUpdateConversation(message: ChatMessage, notify: Boolean) {
        val me = IMCore.getService(UserService::class.java).getLoginUserId()
        // The peer is the side that isn't the login user: with me "7", a message from "9" to "7"
        // gives "9".
        val peerId = if (message.senderId == me) message.receiverId else message.senderId
        // A new message brings back a chat the user deleted, by clearing the flag that
        // conversationOf copies; a null peer ends the call here.
        flags[peerId ?: return]?.isDeleted = false
        // Read back from the table, so the message must be inserted first, as RtmManager does;
        // with no row in the channel, MessageObserver is not told either.
        notifyChange(getConversation(me, peerId) ?: return)
        if (notify) {
            MessageObserver.notifyMessage(message)
        }
    }

    override fun queryConversations(limit: Long, callback: ConversationCallback) {
        val userId = IMCore.getService(UserService::class.java).getLoginUserId()
        ThreadPool.execute(ServiceTaskRunnable(0, limit, userId, callback))
    }

    override fun getConversation(userId: String?, peerId: String?): Conversation? {
        val channelId = MessageUtils.channelId(userId, peerId) ?: return null
        val latest = IMMessageDbManager.instance.messageDao().queryBuilder()
            .where(IMMessageDao.Properties.Channel_id.eq(channelId))
            .orderDesc(IMMessageDao.Properties.Time_stamp).limit(1).list().firstOrNull() ?: return null
        // The !! cannot throw: channelId is non-null only when both ids are non-empty.
        return conversationOf(userId!!, latest)
    }

    override fun updateConversation(conversation: Conversation?) {
        conversation ?: return
        // Keeps the object itself, so later changes to it, such as addOrUpdateConversation
        // clearing isDeleted, show through.
        flags[conversation.peer_id] = conversation
    }

    override fun clearUnReadCountByPeer(peerId: String?) {
        val me = IMCore.getService(UserService::class.java).getLoginUserId()
        val channelId = MessageUtils.channelId(me, peerId) ?: return
        // Marks every unread row the login user received in this channel and writes them in one
        // transaction; listeners hear of it only when there was at least one.
        val unread = unread(me ?: return, channelId).list()
        unread.forEach { it.read = true }
        IMMessageDbManager.instance.messageDao().updateInTx(unread)
        if (unread.isNotEmpty()) ThreadPool.runOnMainThread { listeners.forEach { it.onUnreadCountChange(peerId) } }
    }

    private fun notifyChange(conversation: Conversation) =
        ThreadPool.runOnMainThread { listeners.forEach { it.onConversationChange(conversation) } }

    override fun queryTotalUnreadCount(callback: IntValueCallback) {
        val me = IMCore.getService(UserService::class.java).getLoginUserId()
        ThreadPool.execute {
            // With no login user the count is 0, with no query.
            val count = if (me.isNullOrEmpty()) 0 else unread(me).count().toInt()
            ThreadPool.runOnMainThread(ServiceCallRunnable(callback, count, 0))
        }
    }

    override fun deleteConversationsOlderThan7Days(): List<Conversation> {
        val me = IMCore.getService(UserService::class.java).getLoginUserId() ?: return emptyList()
        // The cutoff is now minus 604,800,000 ms: at now 1,000,000,000,000, a conversation whose
        // lastTime is below 999,395,200,000 is removed.
        val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        // Long.MAX_VALUE reads every conversation; only their messages are deleted, and the flags
        // stay.
        val old = conversations(me, Long.MAX_VALUE).filter { it.lastTime < oldest }
        old.forEach { IMCore.getService(MessageService::class.java).deleteMessageByChannel(it.conversationId) }
        return old
    }

    override fun addConversationListener(listener: ConversationListener) {
        // addIfAbsent keeps one registration per listener, so adding twice still notifies once.
        listeners.addIfAbsent(listener)
    }

    override fun removeConversationListener(listener: ConversationListener) {
        listeners.remove(listener)
    }

    companion object {
        /**
         * Shared by every instance, keyed by peer id and never cleared here.
         */
        private val flags = ConcurrentHashMap<String, Conversation>()

        /** Reads the conversations of [userId] and hands them to [callback] on the main thread. */
        @JvmStatic
        fun loadConversation(limit: Long, userId: String?, callback: ConversationCallback?) {
            // Queries on the calling thread; with no user the callback still gets an empty list.
            val list = if (userId.isNullOrEmpty()) emptyList() else conversations(userId, limit)
            ThreadPool.runOnMainThread { deliverConversations(callback, list) }
        }

        @JvmStatic
        fun deliverConversations(callback: ConversationCallback?, list: List<Conversation>) {
            callback?.onConversations(list)
        }

        @JvmStatic
        fun deliverIntResult(callback: IntValueCallback?, value: Int) {
            callback?.onValue(value)
        }

        /** The messages to [userId] not read yet, in [channelId] only when one is given. */
        private fun unread(userId: String, channelId: String? = null): QueryBuilder<ChatMessage> {
            val query = IMMessageDbManager.instance.messageDao().queryBuilder()
                .where(IMMessageDao.Properties.Receiver_id.eq(userId), IMMessageDao.Properties.Read.eq(false))
            // greenDAO ANDs successive where calls, so the channel narrows the receiver and read
            // conditions.
            return if (channelId == null) query else query.where(IMMessageDao.Properties.Channel_id.eq(channelId))
        }

        /** Every message to or from [userId], newest first, the first of each channel making its conversation. */
        private fun conversations(userId: String, limit: Long): List<Conversation> {
            val dao = IMMessageDbManager.instance.messageDao()
            val messages = dao.queryBuilder()
                .whereOr(IMMessageDao.Properties.Sender_id.eq(userId), IMMessageDao.Properties.Receiver_id.eq(userId))
                .orderDesc(IMMessageDao.Properties.Time_stamp).list()
            // The limit applies after loading the whole history; distinctBy keeps each channel's
            // first message, its newest. Messages A@30, B@20, A@10 with limit 1 give A@30's
            // conversation. Long.MAX_VALUE becomes Int.MAX_VALUE; a negative limit makes take
            // throw.
            return messages.distinctBy { it.channelId }.take(limit.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
                .map { conversationOf(userId, it) }
        }

        private fun conversationOf(userId: String, latest: ChatMessage): Conversation {
            // Restores the content from the serialized JSON when it is missing, so the casts below
            // can match.
            MessageUtils.prepare(latest)
            val peerId = if (latest.senderId == userId) latest.receiverId else latest.senderId
            val conversation = Conversation()
            conversation.peer_id = peerId ?: ""
            conversation.conversationId = latest.channelId
            // Only text and call records give a preview, and other content leaves it null; a call
            // record adds its length when duration is above 0.
            conversation.lastMessage = (latest.content as? TextMessage)?.message_content
                ?: (latest.content as? CallRecordMessage)?.text()
            conversation.lastTime = latest.timestamp
            conversation.privateMediaType = (latest.content as? PrivateMediaMessage)?.resource_type?.toString()
            // One more count query per conversation.
            conversation.unreadCount = unread(userId, latest.channelId).count().toInt()
            flags[conversation.peer_id]?.let {
                conversation.isPinned = it.isPinned
                conversation.isDeleted = it.isDeleted
            }
            return conversation
        }
    }

    override fun generateConversation(userId: String?, peerId: String?): Conversation? {
        val channelId = MessageUtils.channelId(userId, peerId) ?: return null
        return Conversation().also {
            // The !! is safe as in getConversation; nothing is written or kept.
            it.peer_id = peerId!!
            it.conversationId = channelId
        }
    }

    /**
     * Only records flags; no message row is made, so getConversation stays null until one exists.
     */
    override fun addConversation(conversation: Conversation?) = updateConversation(conversation)
}
