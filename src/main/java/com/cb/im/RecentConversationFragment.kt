package com.cb.im

import android.os.Bundle
import com.cb.base.framework.BasePresenterFragment
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.library.common.handler.ThreadPool
import com.net.httpworker.entity.anchor.LikeMeAnchor
import entity.Conversation
import listener.ConversationListener

/**
 * A page of the account's recent conversations from the IM store: it loads them, listens for
 * changes while its views stand, and deletes those older than seven days.
 */
abstract class RecentConversationFragment : BasePresenterFragment<BaseNoUIPresenter, Any>(), ConversationListener {
    private val conversationService: ConversationService
        get() = IMCore.getService(ConversationService::class.java)

    /** The conversations loaded by refreshRecentConversation, newest first. */
    abstract fun getRecentConversation(conversations: List<Conversation>?)

    /** The "who liked me" page from LikeMePresenter. */
    open fun onLikeMeData(code: Int, total: String, success: Boolean, dialogCode: String, data: MutableList<LikeMeAnchor>?) {}

    open fun onListenerChargeSuccess() {}

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {
        conversationService.addConversationListener(this)
    }

    fun refreshRecentConversation() {
        conversationService.queryConversations(CONVERSATION_LIMIT) { getRecentConversation(it) }
    }

    /** The rows show their counts again from the store; the header's ad row is not brought back. */
    override fun onUnreadCountChange(peerId: String?) = refreshRecentConversation()

    fun deleteThan7DayConversation() {
        ThreadPool.execute {
            val deleted = conversationService.deleteConversationsOlderThan7Days()
            ThreadPool.runOnMainThread { onDeleteConversation(deleted) }
        }
    }

    override fun onDestroyView() {
        conversationService.removeConversationListener(this)
        super.onDestroyView()
    }

    companion object {
        const val CONVERSATION_LIMIT = 500L
    }
}
