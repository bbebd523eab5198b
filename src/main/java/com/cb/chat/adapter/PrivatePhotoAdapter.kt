/*
 * Supplies the pages of a banner showing private media. Each page is built in code as a full-size
 * FrameLayout holding one centered ImageView. onBindView finds that ImageView as child 0 and loads
 * the media URL, adding a rounded-corners transform when the item is locked.
 */
package com.cb.chat.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.cb.chat.R
import com.net.httpworker.entity.anchor.PrivateMedia
import com.youth.banner.adapter.BannerAdapter
import transform.RoundedCornersTransform
import image.ImageLoader

class PrivatePhotoAdapter(datas: MutableList<PrivateMedia>?) :
    BannerAdapter<PrivateMedia, PrivatePhotoAdapter.ImageHolder>(datas) {

  override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
    val imageParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )
    val frameLayout = FrameLayout(parent.context)
    frameLayout.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    val imageView = ImageView(parent.context)
    imageParams.gravity = Gravity.CENTER
    imageView.layoutParams = imageParams
    frameLayout.addView(imageView)
    return ImageHolder(frameLayout)
  }

  override fun onBindView(holder: ImageHolder, data: PrivateMedia, position: Int, size: Int) {
    // Child 0 is the only child, the ImageView added in onCreateHolder.
    val imageView = (holder.itemView as FrameLayout).getChildAt(0) as ImageView
    val placeholderOptions = RequestOptions.placeholderOf(R.drawable.img_private_media_placeholder)
    // Both branches use the same placeholder. Only locked media also gets
    // RoundedCornersTransform(50, 5) merged into the options.
    if (data.is_lock) {
      ImageLoader.load(
          holder.itemView.context, data.url,
          imageView, placeholderOptions.apply(RequestOptions.bitmapTransform(RoundedCornersTransform(50, 5)))
      )
    } else {
      ImageLoader.load(holder.itemView.context, data.url, imageView, placeholderOptions)
    }
  }

  class ImageHolder(view: View) : RecyclerView.ViewHolder(view)

}
