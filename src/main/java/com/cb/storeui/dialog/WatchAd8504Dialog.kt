package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.advert.AdvertFactory
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.R

/** The 8504 popup: watch plays a rewarded ad (placement "watch_ad_8504"). */
class WatchAd8504Dialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_watch_ad_title)
        view.findViewById<TextView>(R.id.tv_popup_content).setText(R.string.popup_watch_ad_content)
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_watch_ad)
        confirm.setOnClickListener { onWatchAdClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { dismissDialog() }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun onWatchAdClick(dialog: WatchAd8504Dialog, view: View?) {
            AdvertFactory.showRewardedAd("watch_ad_8504")
            dialog.dismissDialog()
        }
    }
}
