/*
 * Shows the conversation list's header content: the official account entry, an ad entry, and
 * private photo and private video entries. Four fields cache the data, and onBindItemView reads
 * all of them on every bind. updateConversation sorts incoming conversations. The official
 * conversation is stored at once. Ad and private-media conversations trigger an asynchronous query
 * for their newest message, and the callback stores it. Each update ends with
 * notifyItemRangeChanged, so the header only reflects new data after the matching
 * updateConversation call. The ad and media sections are hidden while their cached message is
 * null, but the official section is always shown.
 */
package com.cb.chat.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.route.DialogRouter
import com.alibaba.android.vlayout.LayoutHelper
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.cb.chat.ui.ChattingActivity
import com.cb.chat.ui.ConversationFragment
import com.cb.chat.ui.PrivateMediaActivity
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.AdTopMessage
import com.cb.rtm.im.entity.custom.PrivateMediaMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.library.common.ext.gone
import com.library.common.ext.hide
import com.library.common.ext.visible
import com.makeramen.roundedimageview.RoundedImageView
import callback.MessageListener
import account.AccountManager
import model.ChatMessage
import entity.Conversation
import layouthelper.HeaderLayoutHelper
import timeutil.TimeUtils
import image.ImageLoader
import analytics.AnalyticsTracker

class ConversationHeaderAdapter(
    context: Context,
    val official: String?
) : BaseVLayoutAdapter<Conversation?>(context) {

    /**
     * Set only by updateConversation when peer_id matches ConversationFragment.OfficeAccount.
     * While it is null, bindOfficial leaves the text views as they were.
     */
    private var officialConversation: Conversation? = null

    /**
     * Holds only a message whose content is AdTopMessage, as checked in updateAdMessage. A click
     * on the ad sets it back to null.
     */
    private var adTopMessage: ChatMessage? = null
    /**
     * Filled by updatePrivateMedia when the message's resource_type is 1.
     */
    private var privatePhotoMsg: ChatMessage? = null
    /**
     * Filled by updatePrivateMedia for any resource_type other than 1.
     */
    private var privateVideoMsg: ChatMessage? = null //私密视频

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_conversation_header
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return HeaderLayoutHelper()
    }

    /**
     * Ignores position, so every bound item shows the same four sections built from the cached
     * fields.
     */
    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        bindOfficial(holder, officialConversation)
        bindAdMessage(holder, adTopMessage)
        bindPrivatePhoto(holder, privatePhotoMsg)
        bindPrivateVideo(holder, privateVideoMsg)
    }


    //运营账号
    private fun bindOfficial(holder: SuperViewHolder?, conversation: Conversation?) {
        // The click listener is attached even when conversation is null. The row always opens a
        // chat with the official id passed to the constructor.
        val layoutOfficial = holder?.getView<androidx.constraintlayout.widget.ConstraintLayout>(R.id.office_layout)
        val ivAvatar = holder?.getView<ImageView>(R.id.office_img)
        val tvMessage = holder?.getView<TextView>(R.id.tv_message)
        val tvNewCount = holder?.getView<TextView>(R.id.tv_new_count)
        val tvTime = holder?.getView<TextView>(R.id.tv_time)

        ivAvatar?.setBackgroundResource(R.drawable.img_official)
        layoutOfficial?.setOnClickListener {
            ChattingActivity.start(it.context, official)
        }
        conversation?.let {
            tvMessage?.text = it.lastMessage
            tvTime?.text = TimeUtils.formatTime(it.lastTime)
            // INVISIBLE rather than GONE, so the badge keeps its space in the layout.
            tvNewCount?.visibility = if (it.unreadCount > 0) View.VISIBLE else View.INVISIBLE
        }
    }

    //广告
    private fun bindAdMessage(holder: SuperViewHolder?, chatMessage: ChatMessage?) {
        // A nullable cast: null content gives null, and any non-null content must be an
        // AdTopMessage. updateAdMessage only stores messages of that type.
        val message: AdTopMessage? = chatMessage?.content as AdTopMessage?
        val layoutAd = holder?.getView<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_ad_layout)
        val tvName = holder?.getView<TextView>(R.id.ad_name)
        val tvMessage = holder?.getView<TextView>(R.id.ad_message)
        val tvTime = holder?.getView<TextView>(R.id.ad_time)

        if (message != null) {
            layoutAd?.visible()
            tvName?.text = message.title
            tvMessage?.text = message.content
            // Falls back to the current time when no timestamp is available.
            tvTime?.text = TimeUtils.formatTime(chatMessage?.timestamp ?: System.currentTimeMillis())
            layoutAd?.setOnClickListener {
                DialogRouter.showDialog(message.code.toString(), null)
                // Hides the block at once. Clearing adTopMessage a few lines below keeps it hidden
                // on later rebinds, without any notify call.
                layoutAd.gone()
                //清除未读条数
                IMCore.getService(ConversationService::class.java).clearUnReadCountByPeer(chatMessage?.peerId)
                adTopMessage = null
            }
        } else {
            layoutAd?.gone()
        }
    }

    //私密图片
    private fun bindPrivatePhoto(holder: SuperViewHolder?, chatMessage: ChatMessage?) {
        // Same nullable-cast rule as the ad binder. updatePrivateMedia only stores messages with
        // PrivateMediaMessage content.
        val privateMediaMessage: PrivateMediaMessage? = chatMessage?.content as PrivateMediaMessage?
        val layoutPhoto = holder?.getView<ConstraintLayout>(R.id.private_photo_layout)
        val ivPhoto = holder?.getView<RoundedImageView>(R.id.private_photo_img)
        val tvTitle = holder?.getView<TextView>(R.id.private_photo_title)
        val tvContent = holder?.getView<TextView>(R.id.private_photo_content)
        val tvTime = holder?.getView<TextView>(R.id.private_photo_time)
        val tvUnread = holder?.getView<TextView>(R.id.private_photo_unread_tv)

        ImageLoader.load(mContext, privateMediaMessage?.image, ivPhoto)

        if (privateMediaMessage != null) {
            layoutPhoto?.visible()
            // The unread badge comes from the conversation between the logged-in user and the
            // message's peer, not from the message itself.
            val conv: Conversation? = IMCore.getService(ConversationService::class.java).getConversation(AccountManager.getInstance().getUserId(), chatMessage?.peerId)
            tvTitle?.text = privateMediaMessage.title
            tvContent?.text = privateMediaMessage.content
            tvTime?.text = TimeUtils.formatTime(chatMessage?.timestamp ?: System.currentTimeMillis())

            if (conv != null && conv.unreadCount > 0) {
                tvUnread?.visible()
            } else {
                tvUnread?.hide()
            }

            // On click, hides the badge locally and clears the peer's unread count before opening
            // PrivateMediaActivity. After that, a later rebind finds unreadCount at 0 and keeps
            // the badge hidden.
            layoutPhoto?.setOnClickListener {
                tvUnread?.hide()
                IMCore.getService(ConversationService::class.java).clearUnReadCountByPeer(chatMessage?.peerId)
                val ctx: Context? = it.context
                val intent = Intent(ctx, PrivateMediaActivity::class.java)
                // Extra "type" is 1 here and 2 in bindPrivateVideo. This is how
                // PrivateMediaActivity receives which entry opened it.
                intent.putExtra("type", 1)
                ctx?.startActivity(intent)

                AnalyticsTracker.thinkingAnalytics?.track("picture_channel_click", null)
                AnalyticsTracker.firebaseAnalytics?.logEvent("picture_channel_click", null)
            }
        } else {
            layoutPhoto?.gone()
        }
    }

    /**
     * Mirrors bindPrivatePhoto with the video views, "type" 2 and the video_channel_click events.
     */
    private fun bindPrivateVideo(holder: SuperViewHolder?, chatMessage: ChatMessage?) {
        val privateMediaMessage: PrivateMediaMessage? = chatMessage?.content as PrivateMediaMessage?
        val layoutVideo = holder?.getView<ConstraintLayout>(R.id.private_video_layout)
        val ivVideo = holder?.getView<RoundedImageView>(R.id.private_video_img)
        val tvTitle = holder?.getView<TextView>(R.id.private_video_title)
        val tvContent = holder?.getView<TextView>(R.id.private_video_content)
        val tvTime = holder?.getView<TextView>(R.id.private_video_time)
        val tvUnread = holder?.getView<TextView>(R.id.private_video_unread_tv)

        ImageLoader.load(mContext, privateMediaMessage?.image, ivVideo)

        if (privateMediaMessage != null) {
            layoutVideo?.visible()
            val conv: Conversation? = IMCore.getService(ConversationService::class.java).getConversation(AccountManager.getInstance().getUserId(), chatMessage?.peerId)

            tvTitle?.text = privateMediaMessage.title
            tvContent?.text = privateMediaMessage.content
            tvTime?.text = TimeUtils.formatTime(chatMessage?.timestamp ?: System.currentTimeMillis())

            if (conv != null && conv.unreadCount > 0) {
                tvUnread?.visible()
            } else {
                tvUnread?.hide()
            }

            layoutVideo?.setOnClickListener {
                tvUnread?.hide()
                IMCore.getService(ConversationService::class.java).clearUnReadCountByPeer(chatMessage?.peerId)
                val ctx: Context? = it.context
                val intent = Intent(ctx, PrivateMediaActivity::class.java)
                intent.putExtra("type", 2)
                ctx?.startActivity(intent)

                AnalyticsTracker.thinkingAnalytics?.track("video_channel_click", null)
                AnalyticsTracker.firebaseAnalytics?.logEvent("video_channel_click", null)
            }
        } else {
            layoutVideo?.gone()
        }
    }


    /**
     * Checks are applied in order: official peer id, then the ad peer id, then privateMediaType
     * "1" or "2". Any other conversation is ignored. Only the official case updates state
     * synchronously; the other two wait for a message query callback.
     */
    fun updateConversation(conversation: Conversation) {
        if (conversation.peer_id == ConversationFragment.OfficeAccount) {
            officialConversation = conversation
            // Rebinds every item, because each item renders the whole header.
            notifyItemRangeChanged(0, itemCount)
        } else if (conversation.peer_id == ConversationFragment.ADTIMEMESSAGE_ID) {
            updateAdMessage(conversation)
        } else if (conversation.privateMediaType == "1" || conversation.privateMediaType == "2") {
            updatePrivateMedia(conversation)
        }
    }

    //更新广告
    private fun updateAdMessage(conversation: Conversation) {
        // Asks for one message, the first in the returned list. An empty list, a null first entry,
        // or content that is not an AdTopMessage leaves the previous adTopMessage in place.
        IMCore.getService(MessageService::class.java).queryMessageList(1, conversation.conversationId,
            object : MessageListener {
                override fun onMessageList(list: List<ChatMessage?>?) {
                    if (list.isNullOrEmpty()) return
                    val msg = list[0] ?: return
                    if (msg.content is AdTopMessage) {
                        adTopMessage = msg
                        notifyItemRangeChanged(0, itemCount)
                    }
                }
            }
        )
    }

    //更新私密图片、视频
    private fun updatePrivateMedia(conversation: Conversation) {
        IMCore.getService(
            MessageService::class.java
        ).queryMessageList(
            1,
            conversation.conversationId,
            object : MessageListener {
                override fun onMessageList(list: List<ChatMessage?>?) {
                    if (list.isNullOrEmpty()) return
                    val msg = list[0] ?: return
                    if (msg.content is PrivateMediaMessage) {
                        val privateMedia = msg.content as PrivateMediaMessage
                        // The slot is chosen by the message's resource_type, not by the
                        // conversation's privateMediaType. For example, resource_type 1 goes to
                        // photo, and 2 or any other value goes to video.
                        if (privateMedia.resource_type == 1) {
                            privatePhotoMsg = msg
                        } else {
                            privateVideoMsg = msg
                        }
                        notifyItemRangeChanged(0, itemCount)
                    }
                }
            }
        )
    }

    companion object {
        /** The official account's row: the chat with the official account. */
        @JvmStatic
        fun onOfficialClick(adapter: ConversationHeaderAdapter, view: View) {
            // Opens the same chat as the official row's click listener in bindOfficial.
            ChattingActivity.start(view.context, adapter.official)
        }
    }
}
