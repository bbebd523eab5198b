package com.cb.storeui.dialog

import android.view.View
import com.cb.advert.AdPresenter
import com.cb.advert.AdvertFactory
import com.cb.basics.ActionDialog
import com.cb.basics.R

/** Popup 8503: a rewarded ad for the reward of its "type" argument; a watched ad is reported as looked at. */
class WatchAd8503Dialog : ActionDialog(R.string.ads_watch_ad_title, R.string.ads_watch_ad_message, R.string.ads_watch_ad) {
    override fun onAction(view: View) = onWatchAdClick(this, view)

    companion object {
        @JvmStatic
        fun onWatchAdClick(dialog: WatchAd8503Dialog, view: View?) {
            val type = dialog.params?.getString("type") ?: "8503"
            dialog.dismissDialog()
            AdvertFactory.showRewardedAd(type, { AdPresenter().lookAd(type) })
        }
    }
}
