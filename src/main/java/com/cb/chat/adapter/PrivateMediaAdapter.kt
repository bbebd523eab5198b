package com.cb.chat.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.call.listeners.MediaArgClickListener
import app.call.listeners.MultiTargetClickListener
import app.call.listeners.PrivateMediaClickListener
import app.route.DialogRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R
import com.cb.homeui.anchor.ImgPreviewActivity
import com.net.httpworker.entity.anchor.PrivateMedia
import com.net.httpworker.entity.anchor.PrivateMediaAnchor
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.youth.banner.Banner
import com.ui.view.video.EmptyControlVideo
import image.ImageLoader

/**
 * The hosts' private media, one host a row: their photos in a banner (PrivatePhotoAdapter), or their
 * first video's cover; locked media shows the lock and opens its unlock popup; open media opens, and
 * its likes count.
 */
class PrivateMediaAdapter(context: Context) : BaseRVAdapter<PrivateMediaAnchor>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_private_media

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val anchor = mList[position]
        ImageLoader.load(mContext, anchor.avatar, holder.getView<ImageView>(R.id.iv_pm_avatar))
        holder.getView<TextView>(R.id.tv_pm_name).text = anchor.nickname
        holder.getView<View>(R.id.ll_pm_anchor).setOnClickListener(MultiTargetClickListener(anchor, 0))
        val media = anchor.list.firstOrNull() ?: return
        val image = holder.getView<ImageView>(R.id.iv_pm_media)
        val lock = holder.getView<ImageView>(R.id.iv_pm_lock)
        val lockText = holder.getView<TextView>(R.id.tv_pm_lock)
        ImageLoader.load(mContext, media.url, image)
        showLock(media, lock, lockText)
        image.setOnClickListener(PrivateMediaClickListener(media, lock, lockText, this, position, anchor))
        val banner = holder.getView<Banner<PrivateMedia, PrivatePhotoAdapter>>(R.id.banner_pm)
        banner.visibility = if (media.is_photo) View.VISIBLE else View.GONE
        if (media.is_photo) banner.setAdapter(PrivatePhotoAdapter(anchor.list.toMutableList()))
            .setOnBannerListener { photo, _ -> onMediaClick(photo as PrivateMedia, lock, lockText, this, position, anchor, banner) }
        val like = holder.getView<TextView>(R.id.tv_pm_like)
        like.text = media.like_count
        like.isSelected = media.is_like
        like.setOnClickListener(MediaArgClickListener(0, this, media))
    }

    companion object {
        private fun showLock(media: PrivateMedia, lock: ImageView, lockText: TextView) {
            val shown = if (media.is_lock) View.VISIBLE else View.GONE
            lock.visibility = shown
            lockText.visibility = shown
        }

        /** A video's cover: the cover goes and the video plays, or pauses while playing. */
        @JvmStatic
        fun onVideoClick(video: EmptyControlVideo, cover: ImageView, view: View) {
            cover.visibility = View.GONE
            if (video.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) video.onVideoPause() else video.startPlayLogic()
        }

        /** Back: the screen closes. */
        @JvmStatic
        fun onBackClick(view: View) {
            (view.context as? Activity)?.finish()
        }

        /** The host's row: the host's profile. */
        @JvmStatic
        fun onAnchorClick(anchor: PrivateMediaAnchor, view: View) {
            ARouter.getInstance().build("/home/anchor/activity").withInt("anchorId", anchor.id)
                .withString("source", "private_media").navigation()
        }

        /**
         * A media item: locked, its unlock popup (dialog_code) shows when the item asks for one;
         * open, the lock marks go and a photo opens in the preview.
         */
        @JvmStatic
        fun onMediaClick(media: PrivateMedia, lock: ImageView, lockText: TextView, adapter: PrivateMediaAdapter, position: Int,
              anchor: PrivateMediaAnchor, view: View) {
            showLock(media, lock, lockText)
            if (media.is_lock) {
                if (media.show_dialog) DialogRouter.showDialog(media.dialog_code.toString(), null)
                return
            }
            if (media.is_photo) {
                val context = view.context
                val intent = Intent(context, ImgPreviewActivity::class.java).putExtra("media_url", media.url)
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        /** The like of a media item flips, with its count. */
        @JvmStatic
        fun onLikeClick(adapter: PrivateMediaAdapter, media: PrivateMedia, view: View) {
            media.is_like = !media.is_like
            media.like_count_int += if (media.is_like) 1 else -1
            media.like_count = media.like_count_int.toString()
            adapter.notifyDataSetChanged()
        }
    }
}
