package com.cb.homeui.dialog

import android.view.View
import com.cb.advert.AdPresenter
import com.cb.advert.AdvertFactory
import com.cb.basics.ActionDialog
import com.cb.basics.R

/** Offers VIP time for a rewarded ad; a watched ad is reported to the backend as looked at ("look_ad_vip"). */
class LookAdGetVipDialog : ActionDialog(R.string.ads_watch_ad_title, R.string.ads_look_ad_vip_message, R.string.ads_watch_ad) {
    override fun onAction(view: View) = onLookAdClick(this, view)

    companion object {
        @JvmStatic
        fun onLookAdClick(dialog: LookAdGetVipDialog, view: View?) {
            dialog.dismissDialog()
            AdvertFactory.showRewardedAd("look_ad_vip", { AdPresenter().lookAd("look_ad_vip") })
        }
    }
}
