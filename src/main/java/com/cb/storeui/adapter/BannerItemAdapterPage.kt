/*
 * Each page is a bare ImageView that is the holder's whole item view; binding only swaps its
 * picture.
 */
package com.cb.storeui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.net.httpworker.entity.VipBannerDataBean
import com.youth.banner.adapter.BannerAdapter

/** The VIP store's feature pages: one picture each. */
class BannerItemAdapterPage(list: List<VipBannerDataBean>, private val context: Context) :
    BannerAdapter<VipBannerDataBean, BannerItemAdapterPage.Holder>(list) {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(context)
        /**
         * Match parent both ways so the picture fills the banner page.
         */
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Holder(image)
    }

    override fun onBindView(holder: Holder, data: VipBannerDataBean, position: Int, size: Int) {
        // img is used as a drawable resource id, so it must name a resource in the app.
        holder.image.setImageResource(data.img)
    }
}
