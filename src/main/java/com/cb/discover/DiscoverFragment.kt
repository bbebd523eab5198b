package com.cb.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.route.DialogRouter
import com.net.httpworker.entity.ad.MyAdInfo
import image.ImageLoader
import web.WebLauncher

/** The discover page's own ads ([ads]), one picture each; a tap opens the ad's page or popup. */
class DiscoverFragment : Fragment() {
    var ads: List<MyAdInfo> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        for (ad in ads) {
            list.addView(ImageView(inflater.context).apply {
                ImageLoader.load(context, ad.image, this)
                setOnClickListener { onAdClick(ad, this@DiscoverFragment, it) }
            })
        }
        return list
    }

    companion object {
        /** An ad: its web page, or the popup of its code when it has no url. */
        @JvmStatic
        fun onAdClick(ad: MyAdInfo, fragment: DiscoverFragment, view: View) {
            val url = ad.url
            if (!url.isNullOrEmpty()) WebLauncher.openUrl(url, false)
            else DialogRouter.showDialog(ad.code.toString(), null)
        }
    }
}
