/*
 * Drives one conversation screen. onCreate reads the peer id, wires the views, registers with
 * MessageObserver, connects RTM and loads the newest page of history. Messages reach the list only
 * through adapter.addOrUpdate, which is called from the history callback and from the observer
 * callbacks onSendResult and onMessage; those callbacks drop anything whose channel is not this
 * user and peer pair. A sent message appears only once its send result comes back. The companion's
 * static click handlers take the activity as a parameter and reach its state through the public
 * binding, bottomBinding and peerId.
 */
package com.cb.chat.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cb.chat.PeerProfiles
import com.cb.chat.R
import com.cb.chat.adapter.ChattingAdapter
import com.cb.chat.databinding.ActivityChattingBinding
import com.cb.chat.databinding.ItemDialogQuickReplyBinding
import com.cb.chat.databinding.LayoutChattingBottomBinding
import com.cb.router.provider.AccountServiceProvider
import com.cb.router.provider.CallingServiceProvider
import com.cb.rtm.RtmManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService
import model.ChatMessage

/**
 * The chat with one peer (/im/chat/activity, extra "peerId"), titled with its host's name and
 * avatar: the history from the IM store, older pages by pulling down, text sent through
 * MessageServiceImpl (a failed one again at a tap), the quick replies, and the peer's messages as
 * the RTM relay delivers them.
 */
@Route(path = "/im/chat/activity")
class ChattingActivity : AppCompatActivity(), MessageObserver.Observer {
    lateinit var binding: ActivityChattingBinding
    /**
     * Public so the companion's send handler can reach the input field.
     */
    lateinit var bottomBinding: LayoutChattingBottomBinding
    /**
     * Read once from the intent in onCreate; it is null when the extra is missing, which several
     * companion handlers check before acting.
     */
    var peerId: String? = null
        private set
    /**
     * Resolved on first use and kept for the activity's life; the adapter and isThisChat both
     * depend on it.
     */
    private val userId: String? by lazy { IMCore.getService(UserService::class.java).getLoginUserId() }
    private val adapter by lazy { ChattingAdapter(this, userId) }
    /**
     * Looked up from IMCore on every access rather than held.
     */
    private val messageService: MessageService
        get() = IMCore.getService(MessageService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChattingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Binds the included bottom bar, so the send button and the input come from this second
        // binding.
        bottomBinding = LayoutChattingBottomBinding.bind(binding.llBottomCharting)
        // Must be set before showPeer and loadHistory, which both read it.
        peerId = intent.getStringExtra(PEER_ID)
        showPeer(findViewById(R.id.tv_chat_title))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Only pull-down is used, and it loads older messages rather than reloading.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadEarlier() }
        findViewById<View>(R.id.iv_chat_back).setOnClickListener { onBackClick(this, it) }
        findViewById<View>(R.id.iv_chat_more).setOnClickListener { onMoreClick(this, it) }
        findViewById<View>(R.id.tv_chat_title).setOnClickListener { onSecondaryClick(this, it) }
        binding.ivImCall.setOnClickListener { onPrimaryClick(this, it) }
        binding.recyclerView.setOnClickListener { onChattingClick(this, it) }
        bottomBinding.ivSend.setOnClickListener { onSendClick(this, it) }
        setUpQuickReplies()
        // Registered before the connection and the history query start, so any send result or
        // incoming message they lead to can reach this screen; onDestroy removes it.
        MessageObserver.observers.add(this)
        RtmManager.instance.connect()
        loadHistory()
    }

    override fun onDestroy() {
        MessageObserver.observers.remove(this)
        // Clears the peer's unread count again on leaving, which covers messages that arrived
        // while the screen was open.
        IMCore.getService(ConversationService::class.java).clearUnReadCountByPeer(peerId)
        super.onDestroy()
    }

    /** The title: the peer's id until its host's name and round avatar come. */
    private fun showPeer(title: TextView) {
        title.text = peerId
        PeerProfiles.load(peerId) { host ->
            if (isDestroyed) return@load
            title.text = host.nickname
            // 32 dp in pixels, e.g. 96 px at density 3; the same size sizes the Glide request and
            // bounds the drawable.
            val size = (32 * resources.displayMetrics.density).toInt()
            Glide.with(this).load(host.avatar).placeholder(R.drawable.img_round_default_avatar).circleCrop()
                .into(object : CustomTarget<Drawable>(size, size) {
                    // All three callbacks set the start drawable. The placeholder shows while the
                    // load runs and after a clear, and the round avatar shows once ready.
                    override fun onLoadStarted(placeholder: Drawable?) = showAvatar(title, placeholder, size)
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = showAvatar(title, resource, size)
                    override fun onLoadCleared(placeholder: Drawable?) = showAvatar(title, placeholder, size)
                })
        }
    }

    private fun showAvatar(title: TextView, avatar: Drawable?, size: Int) {
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so these must be set
        // first. A null avatar removes the start drawable.
        avatar?.setBounds(0, 0, size, size)
        title.setCompoundDrawablesRelative(avatar, null, null, null)
    }

    private fun loadHistory() {
        messageService.queryMessageList(PAGE_SIZE, userId, peerId, object : callback.MessageListener {
            override fun onMessageList(messages: List<ChatMessage?>?) {
                // A null list adds nothing, and null entries are dropped before they reach the
                // adapter.
                messages?.filterNotNull()?.forEach { adapter.addOrUpdate(it) }
                scrollToLast()
                // Opening the chat marks the peer's messages read once the history is shown.
                IMCore.getService(ConversationService::class.java).clearUnReadCountByPeer(peerId)
            }
        })
    }

    /** The page before the oldest message shown. */
    private fun loadEarlier() {
        // The first adapter item is taken as the oldest shown; with an empty list, null is passed
        // as the anchor.
        val oldest = adapter.list.firstOrNull()
        messageService.queryMessageList(PAGE_SIZE, oldest, object : callback.MessageListener {
            override fun onMessageList(messages: List<ChatMessage?>?) {
                adapter.addEarlier(messages?.filterNotNull() ?: emptyList())
                // Always called, even for an empty page, so the pull-down spinner stops.
                binding.refreshLayout.finishRefresh()
            }
        })
    }

    /** Sends [text] to the peer; an empty text sends nothing. */
    fun sendText(text: String?) {
        if (text.isNullOrBlank()) return
        // The message is not added here; it enters the list when onSendResult reports it for this
        // chat.
        messageService.sendMessage(peerId, TextMessage(text))
    }

    private fun setUpQuickReplies() {
        val replies = resources.getStringArray(R.array.chat_quick_replies)
        val list = findViewById<RecyclerView>(R.id.rv_quick_reply)
        list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = ItemDialogQuickReplyBinding.inflate(layoutInflater, parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Rebinds the item view on every bind and resets its tag and listener, so a
                // recycled cell sends its current reply.
                val item = ItemDialogQuickReplyBinding.bind(holder.itemView)
                item.tvQuickReplyDesc.text = replies[position]
                item.cslReplyRoot.tag = replies[position]
                item.cslReplyRoot.setOnClickListener { onChattingItemClick(this@ChattingActivity, it) }
            }

            override fun getItemCount() = replies.size
        }
    }

    /**
     * MessageObserver reaches every registered screen, so each chat keeps only the messages whose
     * channel id matches the one built from the logged-in user and this peer.
     */
    private fun isThisChat(message: ChatMessage) = message.channelId == MessageUtils.channelId(userId, peerId)

    override fun onSendResult(code: Int, status: String, message: ChatMessage) {
        // code and status are not checked: the message is added or updated whatever the outcome.
        if (!isThisChat(message)) return
        adapter.addOrUpdate(message)
        scrollToLast()
    }

    override fun onMessage(message: ChatMessage) {
        if (!isThisChat(message)) return
        adapter.addOrUpdate(message)
        scrollToLast()
    }

    private fun scrollToLast() {
        // Guarded because position -1 is invalid for an empty list.
        if (adapter.itemCount > 0) binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(bottomBinding.etMessageInput.windowToken, 0)
    }

    companion object {
        const val PEER_ID = "peerId"
        /**
         * Messages per page, for both the first load and each pull-down.
         */
        private const val PAGE_SIZE = 20L
        @JvmStatic
        fun start(context: Context, peerId: String?) {
            val intent = Intent(context, ChattingActivity::class.java).putExtra(PEER_ID, peerId)
            // An activity started from a non-Activity context, such as the application context,
            // needs a new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onBackClick(activity: ChattingActivity, view: View) = activity.finish()

        /** The send button: the typed text goes, and the input is cleared. */
        @JvmStatic
        fun onSendClick(activity: ChattingActivity, view: View?) {
            val input = activity.bottomBinding.etMessageInput
            val text = input.text?.toString()
            // Blank input is left in place and nothing is sent.
            if (text.isNullOrBlank()) return
            activity.sendText(text)
            input.setText("")
        }

        /** A quick reply: its text (the view's tag) goes at once. */
        @JvmStatic
        fun onChattingItemClick(activity: ChattingActivity, view: View) = activity.sendText(view.tag as? String)

        /** A tap on the history hides the keyboard. */
        @JvmStatic
        fun onChattingClick(activity: ChattingActivity, view: View) = activity.hideKeyboard()

        /** More: the chat's menu (type 2: delete, block, report the peer). */
        @JvmStatic
        fun onMoreClick(activity: ChattingActivity, view: View) {
            // Without a peer id the menu is not shown.
            val peerId = activity.peerId ?: return
            AccountServiceProvider.showPreReportDia(activity, 2, peerId)
        }

        /** The call button: a video call to the peer. */
        @JvmStatic
        fun onPrimaryClick(activity: ChattingActivity, view: View) {
            // peerId may be null here; it is passed on as is.
            CallingServiceProvider.call("im_chat", activity.peerId)
        }

        /** The title: the peer's profile, opened from the chat. */
        @JvmStatic
        fun onSecondaryClick(activity: ChattingActivity, view: View) {
            // The profile route takes an Int id. A null or non-numeric peer id such as "abc" opens
            // nothing, while "1024" opens host 1024.
            val peerId = activity.peerId?.toIntOrNull() ?: return
            ARouter.getInstance().build("/home/anchor/activity")
                .withInt("anchorId", peerId)
                .withString("source", "chat")
                .withBoolean("isFromChatting", true)
                .navigation()
        }
    }
}
