/*
 * A first-gift popup that takes its title, content and claim-button text from ActionDialog's
 * constructor strings. The action button opens the diamond store with source "first_gift" and then
 * dismisses; onGiftClick only dismisses.
 */
package com.cb.storeui.dialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.basics.ActionDialog
import com.cb.storeui.R

/** The first-gift popup: claim opens the diamond store, the gift (close) dismisses it. */
class FirstUseGiftDialog : ActionDialog(R.string.popup_first_gift_title, R.string.popup_first_gift_content, R.string.popup_claim) {
    /**
     * The action button goes through the static claim handler, so any other caller of onClaimClick
     * gets the same route and dismiss.
     */
    override fun onAction(view: View) = onClaimClick(this, view)

    companion object {
        @JvmStatic
        fun onClaimClick(dialog: FirstUseGiftDialog, view: View?) {
            ARouter.getInstance().build("/store/diamonds/activity").withString("source", "first_gift").navigation()
            dialog.dismissDialog()
        }

        @JvmStatic
        fun onGiftClick(dialog: FirstUseGiftDialog, view: View?) = dialog.dismissDialog()
    }
}
