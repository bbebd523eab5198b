package com.cb.homeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.advert.AdvertFactory
import com.cb.base.dialog.BaseCenterDialog
import com.cb.homeui.R

/** Diamonds for an ad: watch plays a rewarded ad (placement "look_ad_get_coin"). */
class LookAdGetCoinDialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_watch_ad_title)
        view.findViewById<TextView>(R.id.tv_popup_content).setText(R.string.popup_watch_ad_content)
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_watch_ad)
        confirm.setOnClickListener { handleViewClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { dismissDialog() }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun handleViewClick(dialog: LookAdGetCoinDialog, view: View?) {
            AdvertFactory.showRewardedAd("look_ad_get_coin")
            dialog.dismissDialog()
        }
    }
}
