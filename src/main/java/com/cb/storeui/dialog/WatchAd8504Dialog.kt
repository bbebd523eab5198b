/*
 * Popup 8504 plays the rewarded ad "watch_ad_8504" from its action and then closes.
 */
package com.cb.storeui.dialog

import android.view.View
import com.cb.advert.AdvertFactory
import com.cb.basics.ActionDialog
import com.cb.storeui.R

/** The 8504 popup: watch plays a rewarded ad (placement "watch_ad_8504"). */
class WatchAd8504Dialog : ActionDialog(R.string.popup_watch_ad_title, R.string.popup_watch_ad_content, R.string.ads_watch_ad) {
    override fun onAction(view: View) = onWatchAdClick(this, view)

    companion object {
        @JvmStatic
        fun onWatchAdClick(dialog: WatchAd8504Dialog, view: View?) {
            // No reward callback is passed, so nothing is reported once the ad ends.
            AdvertFactory.showRewardedAd("watch_ad_8504")
            dialog.dismissDialog()
        }
    }
}
