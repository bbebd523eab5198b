/*
 * The action button goes through handleViewClick, which starts the rewarded ad and then dismisses
 * the dialog; no reward callback is passed.
 */
package com.cb.homeui.dialog

import android.view.View
import com.cb.advert.AdvertFactory
import com.cb.basics.ActionDialog
import com.cb.homeui.R

/** Diamonds for an ad: watch plays a rewarded ad (placement "look_ad_get_coin"). */
class LookAdGetCoinDialog : ActionDialog(R.string.popup_watch_ad_title, R.string.popup_watch_ad_content, R.string.ads_watch_ad) {
    override fun onAction(view: View) = handleViewClick(this, view)

    companion object {
        @JvmStatic
        fun handleViewClick(dialog: LookAdGetCoinDialog, view: View?) {
            AdvertFactory.showRewardedAd("look_ad_get_coin")
            dialog.dismissDialog()
        }
    }
}
