package com.cb.chat.adapter

import account.AccountManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.PeerProfiles
import com.cb.chat.R
import entity.Conversation
import image.ImageLoader
import timeutil.TimeUtils

/**
 * The conversation rows under the header: one per peer, pinned ones first, then the newest
 * first, each with its host's name and avatar; a tap goes to the item click listener. [officeId] is the official account, kept in the
 * header instead. Review accounts get the item_conversation_list_review rows.
 */
class ConversationAdapter(context: Context, val officeId: String?) : BaseVLayoutAdapter<Conversation>(context) {
    interface ItemClickListener {
        fun onItemClick(conversation: Conversation)
    }

    private var itemClickListener: ItemClickListener? = null

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    override fun getLayoutId(position: Int): Int =
        if (AccountManager.getInstance().isReviewMode()) R.layout.item_conversation_list_review else R.layout.item_conversation

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val conversation = mList[position]
        val name = holder.getView<TextView>(R.id.tv_name)
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        name.text = conversation.peer_id
        avatar.setImageResource(R.drawable.img_round_default_avatar)
        // the host's name and avatar once its profile comes, unless the row shows another chat by then
        holder.itemView.tag = conversation.peer_id
        PeerProfiles.load(conversation.peer_id) { host ->
            if (holder.itemView.tag != conversation.peer_id) return@load
            name.text = host.nickname
            ImageLoader.load(mContext, host.avatar, avatar, R.drawable.img_round_default_avatar)
        }
        holder.getView<TextView>(R.id.tv_message).text = conversation.lastMessage
        holder.getView<TextView>(R.id.tv_time).text = TimeUtils.formatTime(conversation.lastTime)
        val unread = holder.getView<TextView>(R.id.tv_new_count)
        unread.visibility = if (conversation.unreadCount > 0) View.VISIBLE else View.INVISIBLE
        unread.text = if (conversation.unreadCount > 99) "99+" else conversation.unreadCount.toString()
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(conversation) }
    }

    /** Adds the conversation, or replaces the row of the same peer. */
    fun addConversation(conversation: Conversation) {
        mList.removeAll { it.peer_id == conversation.peer_id }
        mList.add(conversation)
        sortAndNotify()
    }

    fun addConversationList(conversations: List<Conversation>) {
        val peers = conversations.map { it.peer_id }.toSet()
        mList.removeAll { it.peer_id in peers }
        mList.addAll(conversations)
        sortAndNotify()
    }

    fun removeConversation(conversations: List<Conversation>?) {
        val peers = conversations?.map { it.peer_id }?.toSet() ?: return
        if (mList.removeAll { it.peer_id in peers }) notifyDataSetChanged()
    }

    fun removeConversationByUserId(peerId: String) {
        if (mList.removeAll { it.peer_id == peerId }) notifyDataSetChanged()
    }

    private fun sortAndNotify() {
        mList.sortWith(compareByDescending<Conversation> { it.isPinned }.thenByDescending { it.lastTime })
        notifyDataSetChanged()
    }
}
