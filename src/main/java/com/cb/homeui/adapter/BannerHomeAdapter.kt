/*
 * Adapts banner data to the banner widget. Each page is an ImageView made in code that fills the
 * page and is cropped to its centre, and binding loads the banner's image into it.
 */
package com.cb.homeui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.net.httpworker.entity.Banner
import com.youth.banner.adapter.BannerAdapter
import image.ImageLoader

/** The home banner: one image per banner. */
class BannerHomeAdapter : BannerAdapter<Banner, BannerHomeAdapter.Holder>(null) {
    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(imageView)
    }

    /**
     * Each bind reloads the image, since the same holder is reused for other pages.
     */
    override fun onBindView(holder: Holder, data: Banner, position: Int, size: Int) {
        ImageLoader.load(holder.imageView.context, data.image, holder.imageView, 0)
    }
}
