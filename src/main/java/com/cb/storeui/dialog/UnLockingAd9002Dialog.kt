/*
 * Popup 9002 sends both the action and the close through handleClick. The handler always dismisses
 * first, and it starts the rewarded ad "unlock_9002" only for the btn_action view. The ad's
 * callback calls AdPresenter().lookAd with the same placement.
 */
package com.cb.storeui.dialog

import android.view.View
import com.cb.advert.AdPresenter
import com.cb.advert.AdvertFactory
import com.cb.basics.ActionDialog
import com.cb.basics.R

/** Popup 9002: unlocks by a rewarded ad ("unlock_9002"), reported as looked at; close dismisses. */
class UnLockingAd9002Dialog : ActionDialog(R.string.ads_unlock_title, R.string.ads_watch_ad_message, R.string.ads_watch_ad) {
    override fun onAction(view: View) = handleClick(this, view)

    override fun onClose(view: View) = handleClick(this, view)

    companion object {
        @JvmStatic
        fun handleClick(dialog: UnLockingAd9002Dialog, view: View) {
            dialog.dismissDialog()
            // Any view id other than btn_action only dismisses.
            if (view.id == R.id.btn_action) AdvertFactory.showRewardedAd("unlock_9002", { AdPresenter().lookAd("unlock_9002") })
        }
    }
}
