/*
 * Binds a list of looping video items into RecyclerView rows. It wires each row's play button, tap
 * area, greeting, call and report views to a MediaListener supplied by the host. Each bound row's
 * itemView tag holds its adapter position, and that tag is how the scroll listener, the attach and
 * detach callbacks and getCurrentAnchor map a view back to mList. Playback starts only from the
 * play button, and detaching a row releases its player. When scrolling settles, or a row attaches
 * while idle before any playback has started, the first child row is reported as shown and paging
 * is requested near the end of the list.
 */
package com.cb.discover.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.discover.R
import com.library.common.ext.gone
import com.library.common.ext.visible
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.anchor.MediaVideoItem
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.ui.view.video.EmptyControlVideo

import com.bumptech.glide.request.RequestOptions

import image.ImageLoader

/**
 * The adapter keeps the RecyclerView it serves because it registers a scroll listener on it at
 * construction and reads its scroll state and first child.
 */
class MediaAdapter(context: Context,val recycler: RecyclerView) : BaseRVAdapter<MediaVideoItem>(context) {

    private var listener: MediaListener? = null

    /**
     * Position passed to the last startPlayer call, or -1 until a play button is first used; while
     * it stays -1, onViewAttachedToWindow can report shown rows.
     */
    private var currentPlayPos = -1
    private var curShowPos = -1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_video_media
    }


    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        Log.i("PrivateMediaAdapter", "onBindItemView:$position")
        // The tag stores the bound position; onViewAttachedToWindow, onViewDetachedFromWindow, the
        // scroll listener and getCurrentAnchor all read it back, and onViewDetachedFromWindow
        // casts it to Int.
        holder?.itemView?.tag = position
        bindVideoPlayer(holder, position)
    }


    private fun bindVideoPlayer(holder: SuperViewHolder?, position: Int) {

        val item = mList[position]

        val videoPlayBtn =  holder?.getView(R.id.video_play_btn) as ImageView?
        val hi = holder?.getView(R.id.ivHi) as ImageView?
        val call = holder?.getView(R.id.ivCall) as ImageView?
        val report = holder?.getView(R.id.ivReport) as ImageView?
        val country = holder?.getView(R.id.ivCountry) as ImageView?
        val clickView = holder?.getView<View>(R.id.video_click_view)
        val videoPlayer = holder?.getView(R.id.video_player) as EmptyControlVideo?
        val ivAvatar = holder?.getView(R.id.avatar_img) as RoundedImageView?
        val tvName = holder?.getView(R.id.tvName) as TextView?
        val tvCountry = holder?.getView(R.id.tvCountry) as TextView?

        tvName?.text = item?.name
        ImageLoader.loadWithPlaceholder(mContext, item?.country_img,country, R.drawable.shape_placeholder)
        tvCountry?.text = item?.country_name
        ImageLoader.loadWithPlaceholder(mContext, item?.avatar,ivAvatar, R.drawable.img_round_default_avatar)

        // Pauses this row's video before handing the item to the listener.
        hi?.setOnClickListener {
            videoPlayer?.onVideoPause()
            listener?.onAnchorItemHi(item)
        }

        report?.setOnClickListener {
            listener?.onMediaItemReport(item)
        }

        call?.setOnClickListener {
            listener?.onMediaItemCall(item)
        }

        if (clickView != null) {
            clickView.visible()
        }
        if (videoPlayer != null) {
            videoPlayer.visible()
        }
        // Each bind sets the player up again with this item's URL, a fresh thumbnail ImageView and
        // looping on, so a recycled row's thumbnail is replaced rather than reused.
        videoPlayer?.setUp(item?.video_url,  true, "")
        //增加封面
        videoPlayer?.thumbImageView = ImageView(mContext)
        videoPlayer?.isLooping = true

        //设置不一样的占位图片资源
        val defaultOption = RequestOptions.placeholderOf(R.drawable.img_private_media_placeholder)

        val anchorImg: ImageView? = videoPlayer?.getThumbImageView() as ImageView?
        ImageLoader.options = defaultOption
        ImageLoader.load(mContext, item?.video_url, anchorImg)

        // A paused player resumes in place; any other state goes through startPlayer, which calls
        // startPlayLogic.
        videoPlayBtn?.setOnClickListener {
            it.gone()
            Log.i("unLockData", "videoPlayer?.currentState:${videoPlayer?.currentState}")
            //如果已暂停，那么点击之后会继续播放
            if (videoPlayer?.currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                //直接开始
                videoPlayer?.onVideoResume()
            } else {
                //开始播放
                startPlayer(holder, position, false)
            }
        }

        // Tapping the video area only pauses a playing video; resuming is left to the play button
        // that is shown again here.
        clickView?.setOnClickListener {
            videoPlayer?.let {
                //如果在播放中，那么点击之后会暂停
                if (it.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                    videoPlayBtn?.visible()
                    //暂停
                    it.onVideoPause()
                }
            }
        }

        // The callbacks keep the play button and the thumbnail layout in step with the player:
        // prepared hides both, while start and completion show the thumbnail again, with the
        // button shown on start and hidden on completion.
        videoPlayer?.setPlayerListener(
            object : EmptyControlVideo.PlayerListener {
                override fun onPrepared(videoPlayer: EmptyControlVideo) {
                    Log.i("PrivateMediaAdapter", "PlayerListener onPrepared:${videoPlayer.currentState}")
                    videoPlayBtn?.gone()
                    videoPlayer.getThumbImageViewLayout().gone()
                }

                override fun onVideoStart(videoPlayer: EmptyControlVideo) {
                    videoPlayer.getThumbImageViewLayout().visible()
                    videoPlayBtn?.visible()
                }

                override fun onCompletion(videoPlayer: EmptyControlVideo) {
                    Log.i("PrivateMediaAdapter", "PlayerListener onCompletion:${videoPlayer.currentState}")
                    videoPlayer.getThumbImageViewLayout().visible()
                    videoPlayBtn?.gone()
                }
            }
        )
    }


    /**
     * The full-screen show type is set on GSYVideoType before the position check, so it applies
     * even when the call returns early. The early return needs both the same position and
     * onScrollStop true; the play button passes false, so a press always reaches startPlayLogic.
     */
    private fun startPlayer(holder: SuperViewHolder?, position: Int, onScrollStop: Boolean) {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
        val videoPlayer = holder?.getView(R.id.video_player) as EmptyControlVideo?
        if (position == currentPlayPos && onScrollStop) {
            return
        }
        currentPlayPos = position
        val videoPlayBtn =  holder?.getView(R.id.video_play_btn) as ImageView?
        val curPos = videoPlayer?.currentPositionWhenPlaying ?: 0L
        Log.i("PrivateMediaAdapter", "startPlayer position:$position")
        Log.i("PrivateMediaAdapter", "startPlayer curPos:$curPos")
        Log.i("PrivateMediaAdapter", "startPlayer currentState:${videoPlayer?.currentState}")

        videoPlayer?.startPlayLogic()


        videoPlayBtn?.gone()
        videoPlayer?.thumbImageViewLayout?.gone()
    }


    /**
     * Releasing the player on detach and showing the play button again leaves the row ready for
     * the next bind to set it up.
     */
    private fun stopPlayer(holder: SuperViewHolder?, position: Int) {
        Log.i("PrivateMediaAdapter", "stopPlayer:$position")
        val videoPlayBtn = holder?.getView(R.id.video_play_btn) as ImageView?
        val videoPlayer = holder?.getView(R.id.video_player) as EmptyControlVideo?
        videoPlayer?.release()
        videoPlayBtn?.visible()
    }


    private fun viewAttachToUi(holder: SuperViewHolder?, position: Int) {
        Log.i("PrivateMediaAdapter", "viewAttachToUi:${holder?.itemView?.tag}")
        Log.i("PrivateMediaAdapter", "viewAttachToUi recycler:${recycler.scrollState}")
        val item = mList[position]
        // 倒数5条，触发从服务器获取数据的动作
        val rowsLeft = itemCount - (position + 1)
        // Triggers paging within the last five rows, e.g. itemCount 20 and position 15 give
        // rowsLeft 4. It fires again for every row shown in that range.
        if (rowsLeft < 5) {
            listener?.onAnchorsLoadMore()
        }

        // The shown callback runs on every call, so the same item can be reported more than once
        // when the list settles on it repeatedly.
        listener?.onAnchorItemShown(item)
        curShowPos = position
    }


    interface MediaListener {

        fun onAnchorItemHi(item: MediaVideoItem)

        fun onAnchorItemShown(item: MediaVideoItem)
        fun onAnchorsLoadMore()

        fun onMediaItemCall(item: MediaVideoItem)

        fun onMediaItemReport(item: MediaVideoItem)

    }

    /**
     * Returns the item of the first attached child, found through its position tag; the result is
     * null when the list has no children or the tag is missing or not an Int.
     */
    fun getCurrentAnchor(): MediaVideoItem? {
        val childView = recycler.getChildAt(0) ?: return null
        val holder = recycler.findContainingViewHolder(childView) as SuperViewHolder?
        val viewTag = holder?.itemView?.tag ?: return null
        if (viewTag is Int) {
            return mList[viewTag]
        }
        return null
    }

    fun setMediaListener(listener: MediaListener?) {
        this.listener = listener
    }

    override fun onViewAttachedToWindow(holder: SuperViewHolder) {
        super.onViewAttachedToWindow(holder)
        Log.i("PrivateMediaAdapter", "onViewAttachedToWindow:${holder.itemView?.tag}")

        Log.i("PrivateMediaAdapter", "onAttach recycler:${recycler.scrollState}")
        val viewTag = holder.itemView.tag
        // Attach reports a row only while no play position has been recorded and the list is idle.
        // Rows attached mid-scroll are skipped here and handled by the scroll listener once
        // scrolling settles.
        if (currentPlayPos == -1 &&
            viewTag != null &&
            viewTag is Int &&
            recycler.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            viewAttachToUi(holder, viewTag)
        }
    }


    override fun onViewDetachedFromWindow(holder: SuperViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Log.i("PrivateMediaAdapter", "onViewDetachedFromWindow:${holder.itemView?.tag}")
        val viewTag = holder.itemView.tag
        stopPlayer(holder, viewTag as Int)
    }


    init {
        // Registered once in init for the adapter's lifetime; on each change to the idle state it
        // treats child 0, the first attached row, as the row now shown.
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val childView = recyclerView.getChildAt(0)
                    if (childView != null) {
                        val holder = recyclerView.findContainingViewHolder(childView) as SuperViewHolder?
                        val viewTag = holder?.itemView?.tag
                        if (holder != null && viewTag != null && viewTag is Int) {
                            viewAttachToUi(holder, viewTag)
                        }
                    }
                }
            }
        })

    }

    companion object {
        /** Report: the host of the video goes to the page's listener (the report menu). */
        @JvmStatic
        fun onReportClick(adapter: MediaAdapter, item: MediaVideoItem, view: View) {
            adapter.listener?.onMediaItemReport(item)
        }
    }
}
