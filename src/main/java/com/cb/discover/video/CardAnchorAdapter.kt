/*
 * Feeds a RecyclerView of host video cards. Each bound card shows name, country and avatar,
 * prepares a looping cached video and wires its buttons to profile, report, call and chat routes.
 * Binding does not start playback: the play button or a caller's startPlayer or resumePlayer does,
 * and currentPlayPos remembers the last position those calls touched so stopPlayerForPlaying can
 * find and pause that card later. removeItem drops cards by host id and rebinds the later ones so
 * their positions stay current, and the companion repeats the card actions as static methods.
 */
package com.cb.discover.video

import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.discover.R
import com.cb.discover.databinding.ItemCardAnchorBinding
import com.cb.router.provider.AccountServiceProvider
import com.cb.router.provider.CallingServiceProvider
import com.library.common.ext.hide
import com.library.common.ext.show
import com.net.httpworker.entity.anchor.MediaVideoItem
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.ui.view.video.EmptyControlVideo
import image.ImageLoader

class CardAnchorAdapter(context: Context) : BaseRVAdapter<MediaVideoItem>(context) {

    /**
     * Adapter position of the card last started, paused or resumed, or -1 until then, which makes
     * stopPlayerForPlaying return at once.
     */
    private var currentPlayPos = -1
    private var listener: CardAnchorListener? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_card_anchor

    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        Log.i("CardAnchorAdapter", "onBindItemView postion:" + position)
        val item = mList[position]
        // A fresh view-binding object is made over the recycled item view each time, as in the
        // player methods below, and none is kept per holder.
        val binding = ItemCardAnchorBinding.bind(holder!!.itemView)
        binding.tvName.text = item.name
        binding.tvCountry.text = item.country_name
        val onlineState = item.online_state

        ImageLoader.load(mContext, item.avatar, binding.ivAvatar, R.drawable.img_round_default_avatar)
        ImageLoader.load(mContext, item.country_img, binding.ivCountry, R.drawable.shape_placeholder)

        // The second argument turns on caching for the URL, and the title is left empty.
        binding.videoPlayer.setUp(item.video_url, true, "")
        binding.videoPlayer.setLooping(true)

        binding.videoPlayer.prepareVideoCache()

        binding.btnVideoPause.setOnClickListener {
            // Pause acts only while the player is playing. Otherwise the tap is ignored.
            if (binding.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                binding.btnVideoPlayer.show()
                binding.videoPlayer.onVideoPause()
            }
        }
        binding.btnVideoPlayer.setOnClickListener {
            // Only a paused player resumes in place. Any other state restarts playback through
            // startPlayer.
            if (binding.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                binding.btnVideoPlayer.hide()
                binding.videoPlayer.onVideoResume()
            } else {
                // Uses the position captured when this card was bound; removeItem's range refresh
                // rebinds later cards so this stays in step after a removal.
                startPlayer(position, holder)
            }
        }

        binding.ivAvatar.setOnClickListener {
            ARouter.getInstance().build("/home/anchor/activity")
                .withInt("anchorId", item.id)
                .withString("source", "feed_card")
                .withBoolean("isFromChatting", false)
                .navigation()
        }

        binding.videoPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            binding.seekBar.progress = progress.toInt()
        }

        binding.btnMore.setOnClickListener {
            AccountServiceProvider.showPreReportDia(mContext, 1, item.id.toString())
        }
        binding.btnCall.setOnClickListener {
            CallingServiceProvider.call("card_anchor", item.id.toString())
        }
        binding.btnMsg.setOnClickListener {
            ARouter.getInstance().build("/im/chat/activity")
                .withString("peerId", item.id.toString())
                .navigation()
        }
    }

    fun startPlayer(currentPlayPos: Int, holder: SuperViewHolder) {
        // This is a static setting shared by the GSY players, not a per-card option.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
        val binding = ItemCardAnchorBinding.bind(holder.itemView)
        val player: EmptyControlVideo = binding.videoPlayer
        binding.seekBar.progress = 0
        Log.i("CardAnchorAdapter", "startPlayer:" + player.currentState)
        this.currentPlayPos = currentPlayPos
        player.startPlayLogic()
        binding.btnVideoPlayer.hide()
    }

    /**
     * Pauses rather than releases the video. It returns early when nothing has played yet or the
     * card's holder is not laid out, since findViewHolderForAdapterPosition then gives null.
     */
    fun stopPlayerForPlaying(recyclerView: RecyclerView) {
        if (currentPlayPos == -1) {
            return
        }
        val holder = recyclerView.findViewHolderForAdapterPosition(currentPlayPos) as SuperViewHolder?
        if (holder == null) {
            return
        }
        pausePlayer(currentPlayPos, holder)
    }

    /**
     * Unlike the pause button, this pauses whatever the player's state and shows the play button.
     */
    fun pausePlayer(currentPlayPos: Int, holder: SuperViewHolder) {
        val binding = ItemCardAnchorBinding.bind(holder.itemView)
        this.currentPlayPos = currentPlayPos
        Log.i("CardAnchorAdapter", "pausePlayer:" + currentPlayPos)
        binding.btnVideoPlayer.show()
        binding.videoPlayer.onVideoPause()
    }

    /**
     * Makes the same choice as the play button: a paused player resumes in place, and any other
     * state restarts through startPlayer.
     */
    fun resumePlayer(currentPlayPos: Int, holder: SuperViewHolder) {
        val binding = ItemCardAnchorBinding.bind(holder.itemView)
        this.currentPlayPos = currentPlayPos
        Log.i("CardAnchorAdapter", "resumePlayer:" + currentPlayPos)
        if (binding.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            binding.btnVideoPlayer.hide()
            binding.videoPlayer.onVideoResume()
        } else {
            startPlayer(currentPlayPos, holder)
        }
    }

    fun setCardAnchorListener(listener: CardAnchorListener?) {
        this.listener = listener
    }
    interface CardAnchorListener


    /**
     * A bind without payloads runs the full onBindItemView. With payloads the item and binding are
     * looked up but nothing is applied, so a partial notify leaves the card as it is shown.
     */
    override fun onBindViewHolder(
        holder: SuperViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindItemView(holder, position)
            return
        }
        val item = mList[position]
        val binding = ItemCardAnchorBinding.bind(holder.itemView)

    }

    /**
     * Walks from the end so a removal does not shift the indices still to visit, and it removes
     * every card whose id matches. For example, with itemCount 4 after removing index 2, positions
     * 2 and 3 are refreshed, while removing the original last index refreshes nothing.
     */
    fun removeItem(userId: String) {
        val lastIndex = mList.size - 1
        for (index in lastIndex downTo 0) {
            val item = mList[index]
            if (item.id.toString() == userId) {
                mList.remove(item)
                notifyItemRemoved(index)
                if (index != lastIndex) {
                    notifyItemRangeChanged(index, itemCount - index)
                }
            }
        }
    }


    companion object {
        /** A card's call button: a call to its host. */
        @JvmStatic
        fun callAnchor(item: MediaVideoItem, view: View?) = CallingServiceProvider.call("card_anchor", item.id.toString())

        /** A card's more button: the report of its host. */
        @JvmStatic
        fun onMoreClick(adapter: CardAnchorAdapter, item: MediaVideoItem, view: View) =
            AccountServiceProvider.showPreReportDia(adapter.mContext, 1, item.id.toString())

        /** A card's avatar: its host's profile. */
        @JvmStatic
        fun onAvatarClick(item: MediaVideoItem, view: View) {
            ARouter.getInstance().build("/home/anchor/activity").withInt("anchorId", item.id)
                .withString("source", "feed_card").withBoolean("isFromChatting", false).navigation()
        }
    }
}
