package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.advert.AdvertFactory
import com.cb.http.model.AdModel
import com.cb.router.provider.StoreServiceProvider
import com.cb.storeui.R

/**
 * Free coins: watch a rewarded ad (its reward is reported to /v1/ad/look as "coin"), or top up in
 * the coin store.
 */
class LookAdGetCoinDialog : com.cb.base.dialog.BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflater.inflate(R.layout.dialog_simple_action, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_dialog_title).setText(R.string.cc_look_ad_title)
        view.findViewById<TextView>(R.id.tv_dialog_message).setText(R.string.cc_look_ad_tip)
        view.findViewById<TextView>(R.id.tv_dialog_action).apply {
            setText(R.string.cc_look_ad)
            setOnClickListener { onLookAdClick(this@LookAdGetCoinDialog, it) }
        }
        view.findViewById<TextView>(R.id.tv_dialog_second).apply {
            visibility = View.VISIBLE
            setText(R.string.cc_get_coins)
            setOnClickListener { onGetCoinClick(this@LookAdGetCoinDialog, it) }
        }
        view.findViewById<View>(R.id.tv_dialog_close).setOnClickListener { dismissDialog() }
    }

    override fun initData() {}

    companion object {
        /** Watch an ad: the rewarded ad shows and its reward is reported; the dialog closes. */
        @JvmStatic
        fun onLookAdClick(dialog: LookAdGetCoinDialog, view: View) {
            val model = AdModel()
            AdvertFactory.showRewardedAd("look_ad_get_coin", { model.lookAd("coin", null) })
            dialog.dismissDialog()
        }

        /** Get coins: the coin store opens in place of the dialog. */
        @JvmStatic
        fun onGetCoinClick(dialog: LookAdGetCoinDialog, view: View) {
            StoreServiceProvider.showCoinChargeDialog(view.context, 0, null)
            dialog.dismissDialog()
        }
    }
}
