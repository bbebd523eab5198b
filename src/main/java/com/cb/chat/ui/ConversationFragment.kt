/*
 * Shows the recent-conversation list as stacked sections in one RecyclerView, using a
 * DelegateAdapter over a VirtualLayoutManager. Conversations arrive in bulk through
 * getRecentConversation or one at a time through onConversationChange, and both paths route them
 * the same way. The OfficeAccount peer, the ad-time peer and private-media conversations go to the
 * header adapter, deleted ones are removed, and the rest go to the main list adapter. The
 * review-mode flag picks both the layout and the binding class, and initData finds its
 * RecyclerView in whichever binding initViewBinding set. A like-me row is filled by the presenter
 * callback, and a ranking header sits on top only for users who are not logged in.
 */
package com.cb.chat.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import account.AccountManager
import analytics.AnalyticsTracker
import analytics.PageTracker
import app.App
import build.AppBuild
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.cb.chat.R
import com.cb.chat.adapter.ConversationAdapter
import com.cb.chat.adapter.ConversationHeaderAdapter
import com.cb.chat.adapter.ConversationRankingHeaderAdapter
import com.cb.chat.adapter.LikeMeConversationAdapter
import com.cb.chat.databinding.FragmentConversationBinding
import com.cb.chat.databinding.FragmentConversationReviewBinding
import com.cb.chat.dialog.ClearConversationDialog
import com.cb.chat.dialog.MessageMoreFuncDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.HomeRepo
import com.cb.im.NotificationUtils
import com.cb.im.RecentConversationFragment
import com.cb.im.presenter.LikeMePresenter
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.library.common.user.ConfigCenter
import com.library.common.user.StatusManager
import com.net.httpworker.entity.RankData
import com.net.httpworker.entity.anchor.LikeMeAnchor
import entity.Conversation
import listener.ConversationListener
import app.websocket.handler.ResponseObserver

class ConversationFragment : RecentConversationFragment(), ConversationListener {
    /**
     * Scoped to this fragment through viewModels(). initView attaches the fragment as its view,
     * and the like-me adapter gets the same instance.
     */
    private val likeMePresenter: LikeMePresenter by viewModels()
    /**
     * Set only outside review mode. It holds the notification prompt, so in review mode the prompt
     * code does nothing.
     */
    private var viewBinding: FragmentConversationBinding? = null
    // Review accounts get the plain list (fragment_conversation_review) instead.
    private var reviewBinding: FragmentConversationReviewBinding? = null
    /**
     * The adapters are built in initData and stay null until then, or if no context is available
     * at that point.
     */
    private var delegateAdapter: DelegateAdapter? = null
    private var conversationAdapter: ConversationAdapter? = null
    private var conversationHeaderAdapter: ConversationHeaderAdapter? = null
    private var conversationRankingHeaderAdapter: ConversationRankingHeaderAdapter? = null
    private var likeMeConversationAdapter: LikeMeConversationAdapter? = null
    /**
     * Branches on the same isReviewMode flag as initViewBinding, so the inflated layout matches
     * the binding class bound to it.
     */
    override fun getLayoutResId(): Int {
        return if (AccountManager.getInstance().isReviewMode()) R.layout.fragment_conversation_review else R.layout.fragment_conversation
    }

    /**
     * A failed result leaves the row unchanged. Null data becomes an empty list, so the adapter
     * still receives the total and the lock flag.
     */
    override fun onLikeMeData(
        code: Int,
        total: String,
        success: Boolean,
        dialogCode: String,
        data: MutableList<LikeMeAnchor>?
    ) {
        // A locked list comes with the popup it opens (dialogCode).
        if (success) likeMeConversationAdapter?.setData(total, dialogCode.isNotEmpty(), data ?: mutableListOf())
    }

    override fun initData() {
        super.initData()
        // Needs a context. If the fragment has none, the layout manager and every adapter below
        // stay null.
        val layoutManager = context?.let { VirtualLayoutManager(it) }
        // Only one of the two bindings is non-null, depending on the review-mode flag.
        val recyclerView = viewBinding?.recyclerView ?: reviewBinding?.recyclerView
        recyclerView?.layoutManager = layoutManager

        conversationAdapter = context?.let {
            ConversationAdapter(it, OfficeAccount)
        }
        conversationHeaderAdapter = context?.let {
            ConversationHeaderAdapter(it, OfficeAccount)
        }

        conversationRankingHeaderAdapter = context?.let {
            ConversationRankingHeaderAdapter(it)
        }
        likeMeConversationAdapter = context?.let {
            LikeMeConversationAdapter(it, likeMePresenter)
        }

        delegateAdapter = DelegateAdapter(layoutManager)

        // The list order passed to setAdapters is the order on screen. Logged-in users get header,
        // like-me row, then the list. Everyone else also gets the ranking header on top.
        if (AccountManager.getInstance().isLogin()) {
            delegateAdapter?.setAdapters(
                arrayListOf(
                    conversationHeaderAdapter,
                    likeMeConversationAdapter,
                    conversationAdapter
                ).toList()
            )
        } else {
            delegateAdapter?.setAdapters(
                arrayListOf(
                    conversationRankingHeaderAdapter,
                    conversationHeaderAdapter,
                    likeMeConversationAdapter,
                    conversationAdapter
                ).toList()
            )
        }

        recyclerView?.adapter = delegateAdapter
        //占位
        conversationHeaderAdapter?.add(Conversation())
        likeMeConversationAdapter?.initLayout()
        // Runs after the adapters are attached, so conversations that come back through
        // getRecentConversation find the list adapter in place.
        refreshRecentConversation()

        conversationAdapter?.setItemClickListener(object : ConversationAdapter.ItemClickListener {
            override fun onItemClick(conversation: Conversation) {
                // Conversations with category "999" do not open a chat, but the click is still
                // tracked below.
                if (!conversation.category.equals("999")) {
                    context?.let {
                        ChattingActivity.start(
                            it,
                            conversation.peer_id
                        )
                    }
                }

                AnalyticsTracker.track("click_msg", LinkedHashMap<String, Any>().apply {
                    put("source_page", "im_list_page_all")//来源页面
                    put("anchor_id", conversation.peer_id)//聊天主播id
                })
            }

        })
        requestRankingData()
    }

    /**
     * The request is made whether or not the ranking header is on screen. A response with null
     * data leaves the header as it was.
     */
    private fun requestRankingData() {
        HomeRepo.getRankData(
            this,
            object : ResponseObserver<RankData>(null) {
                override fun onSuccess(response: BaseResponse<RankData>?) {
                    response?.data?.let {
                        conversationRankingHeaderAdapter?.updateRankingData(it)
                    }
                }

                override fun onError(e: Throwable?) {

                }
            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        likeMePresenter.onAttachView(this)
        // These listeners exist only when viewBinding is set. The companion functions do the same
        // work for callers that hold a view or a fragment.
        viewBinding?.btnOpenNotification?.setOnClickListener {
            NotificationUtils.getInstance().openNotificationSettings(it?.context)
        }
        viewBinding?.btnClose?.setOnClickListener {
            StatusManager.getInstance().closeNotify()
            // Hides the prompt at once. Whether it shows again is decided on the next resume by
            // checkNotification, which reads closeNoticeEnable.
            viewBinding?.openNotificationLayout?.visibility = View.GONE
        }
    }

    override fun onListenerChargeSuccess() {

    }

    override fun initViewBinding(rootView: View?) {
        // The early return keeps viewBinding null in review mode, which is what the null-safe
        // prompt code elsewhere relies on.
        if (AccountManager.getInstance().isReviewMode()) {
            reviewBinding = rootView?.let { FragmentConversationReviewBinding.bind(it) }
            return
        }
        viewBinding = rootView?.let {
            FragmentConversationBinding.bind(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // When the auto-clear preference is on, this pruning runs every time the page is left.
        autoClearConversationThan7()
        AnalyticsTracker.track("left_im_list_page", LinkedHashMap<String, Any>().apply {
            put("stay_duration", getStayDuration())
            put("list_name", "all")
        })
    }

    override fun onResume() {
        super.onResume()
        // the like-me row's first page, again each time the list comes back, so new likes show
        likeMeConversationAdapter?.refreshData()
        // Re-checked on each resume, so the prompt reflects any change the user made in system
        // settings while away.
        checkNotification()
        AnalyticsTracker.track("im_list_page", LinkedHashMap<String, Any>().apply {
            put("list_name", "all")
        })
        PageTracker.enterPage("msg_list")
    }

    override fun getRecentConversation(conversations: List<Conversation>?) {
        handleStrangerAndOffice(conversations)
    }

    override fun onConversationChange(conversation: Conversation) {
        // The special peers and private-media conversations always go to the header, even when
        // isDeleted is set. For example, a deleted conversation with privateMediaType "2" is
        // updated there, not removed. Only ordinary conversations are removed or added.
        when {
            conversation.peer_id.equals(OfficeAccount) -> {
                conversationHeaderAdapter?.updateConversation(conversation)
            }

            conversation.peer_id.equals(ADTIMEMESSAGE_ID) -> {
                conversationHeaderAdapter?.updateConversation(conversation)
            }

            else -> {
                if (isPrivateMedia(conversation)) {
                    conversationHeaderAdapter?.updateConversation(conversation)
                } else {
                    if (conversation.isDeleted) {
                        removeConversation(conversation.peer_id)
                    } else {
                        receiveConversation(conversation)
                    }
                }
            }
        }
    }

    override fun onConversationRemove(peerId: String?) {
        removeConversation(peerId)
    }

    /**
     * Removes the given conversations from the main list only; header entries are not touched
     * here.
     */
    override fun onDeleteConversation(conversations: List<Conversation>?) {
        conversationAdapter?.removeConversation(conversations)

    }

    fun showMoreDialog() {
        val dialog = MessageMoreFuncDialog()
        dialog.setOptionClickListener(object : MessageMoreFuncDialog.OptionClickListener {
            override fun onOptionClick(view: View) {
                showClearConversationDialog()
            }
        })
        dialog.showDialog(context, null)
    }

    private fun showClearConversationDialog() {
        val dialog = ClearConversationDialog()
        dialog.setConfirm {
            deleteThan7DayConversation()
        }
        dialog.showDialog(context, null)
    }

    fun removeConversation(peerId: String?) {
        // A null peer id is ignored.
        peerId ?: return
        conversationAdapter?.removeConversationByUserId(peerId)
    }

    private fun handleStrangerAndOffice(conversations: List<Conversation>?) {
        Log.i("RecentPresenter", "handleStrangerAndOffice size:${conversations?.size}")
        //proc 系统会话
        var office: Conversation? = null
        // If several entries match OfficeAccount, the last one wins. Each match has isPinned and
        // isDeleted forced to false, so it can never be pinned or hidden.
        conversations?.forEach {
            if (it.peer_id.equals(OfficeAccount)) {
                it.isPinned = false
                //强制取消删除
                it.isDeleted = false
                office = it
            }
        }
        // Hands the adjusted office conversation back to ConversationService, keeping its state in
        // step with what the header shows.
        IMCore.getService(ConversationService::class.java).updateConversation(
            office
        )
        office?.let {
            conversationHeaderAdapter?.updateConversation(it)
        }
        // proc other
        receiveConversationList(conversations?.filter {
            !it.isDeleted
                    && !it.peer_id.equals(OfficeAccount)
                    && !it.peer_id.equals(ADTIMEMESSAGE_ID)
                    && !isPrivateMedia(it)
        }?.toMutableList() ?: ArrayList())
        // privateMedia
        val privateList = conversations?.filter {
            isPrivateMedia(it)
        }?.toMutableList()
        Log.i("ConversationFragment", "privateList:${privateList?.size}")
        // Each private-media conversation is posted at index times 300 ms: the first at 0 ms, the
        // second at 300 ms, the third at 600 ms. With no bound root view, nothing is posted.
        privateList?.forEachIndexed { index, conversation ->
            //私聊媒体会话每隔300ms依次更新到头部
            (viewBinding?.root ?: reviewBinding?.root)?.postDelayed({
                conversationHeaderAdapter?.updateConversation(conversation)
            }, index * 300L)
        }
    }

    /**
     * True only for "1" or "2"; null, empty or any other value gives false.
     */
    private fun isPrivateMedia(conversation: Conversation): Boolean {
        return if (conversation.privateMediaType.isNullOrEmpty()) {
            false
        } else {
            conversation.privateMediaType == "1" || conversation.privateMediaType == "2"
        }
    }

    /**
     * Drops the conversation when it is null or the list adapter has not been built yet.
     */
    private fun receiveConversation(conversation: Conversation?) {
        conversation ?: return
        conversationAdapter ?: return
        conversationAdapter?.addConversation(conversation)
    }

    /**
     * Returns early for a null or empty list, or before the list adapter exists, so
     * addConversationList is never called with nothing to add.
     */
    private fun receiveConversationList(conversations: List<Conversation>?) {
        Log.i("RecentPresenter", "receiveConversationList thread:${Thread.currentThread()} start")
        conversations ?: return
        if (conversations.isEmpty()) return
        conversationAdapter ?: return
        conversationAdapter?.addConversationList(conversations)
        Log.i("RecentPresenter", "receiveConversationList thread:${Thread.currentThread()} end")
    }

    /**
     * The preference defaults to false, so nothing is deleted until it has been set.
     */
    private fun autoClearConversationThan7() {
        val isAutoClear =
            StatusManager.getInstance().prefs.getBoolean("auto_clear_conversation", false)
        if (isAutoClear) {
            deleteThan7DayConversation()
        }
    }

    companion object {
        //广告时间消息会话的 peer_id
        @JvmField
        val ADTIMEMESSAGE_ID = if (AppBuild.flavor == 4) "5838" else "85857470"

        @JvmField
        val OfficeAccount = ConfigCenter.getInstance().getOfficeAccount()

        @JvmStatic
        fun onOpenNotificationClick(view: View?) = NotificationUtils.getInstance().openNotificationSettings(view?.context)

        @JvmStatic
        fun onCloseNotificationClick(fragment: ConversationFragment, view: View?) {
            StatusManager.getInstance().closeNotify()
            fragment.viewBinding?.openNotificationLayout?.visibility = View.GONE
        }
    }

    private fun checkNotification() {
        NotificationUtils.getInstance()
        val isEnabled = NotificationManagerCompat.from(App.getContext())
            .areNotificationsEnabled()
        // The prompt shows only when system notifications are off and StatusManager's
        // closeNoticeEnable is true.
        val showPrompt = !isEnabled && StatusManager.getInstance().closeNoticeEnable
        viewBinding?.openNotificationLayout?.visibility =
            if (showPrompt) View.VISIBLE else View.GONE
    }
}
