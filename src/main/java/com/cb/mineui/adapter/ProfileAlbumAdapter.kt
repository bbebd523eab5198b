package com.cb.mineui.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.picker.ActivityManager
import app.picker.PicturePicker
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.anchor.ImgPreviewActivity
import com.cb.mineui.R
import com.db.database.entity.ProfileAlbum
import image.ImageLoader

/** The account's own album: a cell per picture; a picture opens full screen, the add control picks a new one. */
class ProfileAlbumAdapter(context: Context) : BaseRVAdapter<ProfileAlbum>(context) {
    override fun getLayoutId(viewType: Int) = R.layout.item_anchor_profile_album

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        ImageLoader.load(mContext, mList[position].url, holder.itemView.findViewById<ImageView>(R.id.image_view), R.drawable.bg_profile_default)
    }

    override fun onItemViewClick(position: Int, item: ProfileAlbum) = handleAlbum(item)

    companion object {
        /** Shows the picture full screen (the preview page) over the screen on top. */
        @JvmStatic
        fun handleAlbum(album: ProfileAlbum) {
            val activity = ActivityManager.instance.topActivity() ?: return
            activity.startActivity(Intent(activity, ImgPreviewActivity::class.java).putExtra("media_url", album.url))
        }

        /** The add control: picks a picture from the gallery or the camera. */
        @JvmStatic
        fun onAddClick(adapter: ProfileAlbumAdapter, view: View) {
            PicturePicker().apply {
                activity = ActivityManager.instance.topActivity()
                mimeType = com.luck.picture.lib.config.SelectMimeType.ofImage()
            }.openPicker()
        }
    }
}
