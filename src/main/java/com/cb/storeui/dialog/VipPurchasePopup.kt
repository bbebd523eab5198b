/*
 * A VIP offer that reuses the willingness dialog's strings. Its action routes to the VIP store
 * with source "vip_popup" and then dismisses.
 */
package com.cb.storeui.dialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.basics.ActionDialog
import com.cb.storeui.R

/** Offers VIP: purchase opens the VIP store. */
class VipPurchasePopup :
    ActionDialog(R.string.popup_vip_willing_title, R.string.popup_vip_willing_content, R.string.popup_vip_willing_title) {
    override fun onAction(view: View) = onPurchaseClick(this, view)

    companion object {
        @JvmStatic
        fun onPurchaseClick(dialog: VipPurchasePopup, view: View?) {
            // Navigation happens before the dismiss, so the store starts even though the popup
            // closes right after.
            ARouter.getInstance().build("/store/vip/activity").withString("source", "vip_popup").navigation()
            dialog.dismissDialog()
        }
    }
}
