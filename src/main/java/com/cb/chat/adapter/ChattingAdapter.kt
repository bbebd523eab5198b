package com.cb.chat.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.entity.custom.TextMessage
import model.ChatMessage

/** The chat history, oldest first: the account's messages on the right, the peer's on the left. */
class ChattingAdapter(context: Context, private val userId: String?) : BaseRVAdapter<ChatMessage>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_chat_text

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val message = mList[position]
        val mine = message.senderId == userId
        holder.getView<LinearLayout>(R.id.ll_chat_row).gravity = if (mine) Gravity.END else Gravity.START
        val text = holder.getView<TextView>(R.id.tv_chat_text)
        text.text = (message.content as? TextMessage)?.message_content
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
}
