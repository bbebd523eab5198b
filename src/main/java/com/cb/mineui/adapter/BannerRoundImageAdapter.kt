package com.cb.mineui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.mineui.R
import com.net.httpworker.entity.Banner
import image.ImageLoader
import web.WebLauncher

/** Banners as images; a tap opens the banner's page (web) or route. */
class BannerRoundImageAdapter(context: Context) : BaseRVAdapter<Banner>(context) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_round_image

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val banner = mList[position]
        ImageLoader.load(mContext, banner.image, holder.getView<ImageView>(R.id.iv_banner))
        holder.itemView.setOnClickListener { onBannerClick(banner, mContext, it) }
    }

    companion object {
        /** A web banner opens its url in the web screen; any other opens the route its url names. */
        @JvmStatic
        fun onBannerClick(banner: Banner, context: Context, view: View) {
            if (banner.url.isEmpty()) return
            if (banner.is_web) WebLauncher.openUrl(banner.url, false)
            else ARouter.getInstance().build(banner.url).navigation(context)
        }
    }
}
