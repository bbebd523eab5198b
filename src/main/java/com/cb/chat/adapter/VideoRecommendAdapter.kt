package com.cb.chat.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.call.listeners.VideoRecommendClickListener
import com.cb.chat.R
import com.cb.chat.holder.VideoRecommendHolder
import com.cb.router.provider.CallingServiceProvider
import com.net.httpworker.entity.BlurMsgVideoEntity

/** The recommended host videos, a page each ([VideoRecommendHolder]); each page's button calls its host. */
class VideoRecommendAdapter : RecyclerView.Adapter<VideoRecommendHolder>() {
    var videos: List<BlurMsgVideoEntity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoRecommendHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_recommend, parent, false))

    override fun getItemCount() = videos.size

    override fun onBindViewHolder(holder: VideoRecommendHolder, position: Int) {
        val video = videos[position]
        holder.onBind(position, video)
        holder.getView<View>(R.id.tv_recommend_call).setOnClickListener(VideoRecommendClickListener(position, this, video))
    }

    companion object {
        /** Close: the screen of the list closes. */
        @JvmStatic
        fun onCloseClick(view: View) {
            (view.context as? Activity)?.finish()
        }

        /** A video's call button: a video call to the video's host. */
        @JvmStatic
        fun onCallClick(adapter: VideoRecommendAdapter, position: Int, video: BlurMsgVideoEntity, view: View) {
            CallingServiceProvider.call("video_recommend", video.anchorId)
        }
    }
}
