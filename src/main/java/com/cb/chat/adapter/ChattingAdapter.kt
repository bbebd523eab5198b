package com.cb.chat.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import com.cb.chat.ui.ChattingActivity
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import app.route.DialogRouter
import app.route.DispatchClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.provider.StoreServiceProvider
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.entity.custom.CallRecordMessage
import com.cb.rtm.im.entity.custom.CoinsMessage
import com.cb.rtm.im.entity.custom.GameMessage
import com.cb.rtm.im.entity.custom.OfficialNotityMessage
import com.cb.rtm.im.entity.custom.OfficialPayActivityMessage
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.service.MessageService
import model.ChatMessage
import web.WebLauncher

/**
 * The chat history, oldest first: the account's messages on the right, the peer's on the left;
 * texts and call records.
 */
class ChattingAdapter(context: Context, private val userId: String?) : BaseRVAdapter<ChatMessage>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_chat_text

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val message = mList[position]
        val mine = message.senderId == userId
        holder.itemView.tag = message
        // a failed message's row sends it again
        holder.itemView.setOnClickListener(DispatchClickListener(this, 1))
        holder.getView<LinearLayout>(R.id.ll_chat_row).gravity = if (mine) Gravity.END else Gravity.START
        val text = holder.getView<TextView>(R.id.tv_chat_text)
        text.text = (message.content as? TextMessage)?.message_content ?: (message.content as? CallRecordMessage)?.text()
        text.setBackgroundResource(if (mine) R.drawable.bg_chat_mine else R.drawable.bg_chat_peer)
        holder.getView<TextView>(R.id.tv_chat_status).visibility = if (message.status == Status.FAIL) View.VISIBLE else View.GONE
    }

    /** Adds the message, or replaces the row of the same message id, keeping the time order. */
    fun addOrUpdate(message: ChatMessage) {
        mList.removeAll { it.messageId == message.messageId }
        mList.add(message)
        mList.sortBy { it.timestamp }
        notifyDataSetChanged()
    }

    /** Earlier messages go on top. */
    fun addEarlier(messages: List<ChatMessage>) {
        mList.addAll(0, messages)
        notifyItemRangeInserted(0, messages.size)
    }

    /** A message's translation (empty when none came back) is kept on it and its row redrawn. */
    fun translateResult(text: String?, position: Int, message: ChatMessage) {
        message.extra = text
        notifyItemChanged(position)
    }

    companion object {
        /** A failed message's row (its tag): the message goes again to its receiver, in place of the failed row. */
        @JvmStatic
        fun onItemClick(adapter: ChattingAdapter, view: View?) {
            onMessageClick(adapter, view?.tag as? ChatMessage ?: return, view)
        }

        /** An official notice opens its page; one without a url does nothing. */
        @JvmStatic
        fun onOfficialNoticeClick(message: OfficialNotityMessage, adapter: ChattingAdapter, view: View) {
            val url = message.url
            if (!url.isNullOrEmpty()) WebLauncher.openUrl(url, false)
        }

        /** A coins message opens the coin store. */
        @JvmStatic
        fun onCoinsClick(message: CoinsMessage, adapter: ChattingAdapter, view: View) {
            StoreServiceProvider.showCoinChargeDialog(view.context, 0, null)
        }

        /** An offer from the official account opens the popup of its code. */
        @JvmStatic
        fun onPayActivityClick(adapter: ChattingAdapter, message: OfficialPayActivityMessage, view: View) {
            DialogRouter.showDialog(message.code.toString(), null)
        }

        /** A game invitation opens the game's page (/yx/web/activity). */
        @JvmStatic
        fun onGameMessageClick(message: GameMessage, adapter: ChattingAdapter, view: View) {
            val url = message.game_url ?: return
            ARouter.getInstance().build("/yx/web/activity").withString("url", url).navigation()
        }

        /** A failed message is sent again in place of the failed row; any other tap does nothing. */
        @JvmStatic
        fun onMessageClick(adapter: ChattingAdapter, message: ChatMessage, view: View?) {
            val content = message.content
            if (message.status != Status.FAIL || content == null) return
            val service = IMCore.getService(MessageService::class.java)
            service.deleteMessage(message)
            adapter.mList.remove(message)
            adapter.notifyDataSetChanged()
            service.sendMessage(message.receiverId, content)
        }

        /** The peer's side of a message opens the peer's profile; the account's own does nothing. */
        @JvmStatic
        fun onPeerClick(adapter: ChattingAdapter, message: ChatMessage, view: View) {
            val peerId = message.senderId?.toIntOrNull() ?: return
            if (message.senderId == adapter.userId) return
            ARouter.getInstance().build("/home/anchor/activity").withInt("anchorId", peerId)
                .withString("source", "chat").withBoolean("isFromChatting", true).navigation()
        }

        /** Opens the chat with the user of [peerId]. */
        @JvmStatic
        fun startChatMineAuth(view: View, peerId: String?) = ChattingActivity.start(view.context, peerId)
    }
}
