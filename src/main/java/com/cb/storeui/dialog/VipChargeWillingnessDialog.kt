/*
 * Popup asking about VIP. Its action opens the 8001 VIP popup through DialogProvider and then
 * dismisses, and onCloseClick only dismisses.
 */
package com.cb.storeui.dialog

import android.view.View
import com.cb.router.provider.DialogProvider
import com.cb.basics.ActionDialog
import com.cb.storeui.R

/** Asks whether the account wants VIP: yes opens the VIP popup (8001), close dismisses it. */
class VipChargeWillingnessDialog :
    ActionDialog(R.string.popup_vip_willing_title, R.string.popup_vip_willing_content, R.string.popup_vip_willing_title) {
    override fun onAction(view: View) = onWillingnessClick(this, view)

    companion object {
        @JvmStatic
        fun onWillingnessClick(dialog: VipChargeWillingnessDialog, view: View?) {
            // If the dialog has no activity, the handler returns before dismissing, so the popup
            // stays open and nothing is shown. Scene 0 and a null callback are passed on.
            DialogProvider.show8001(dialog.activity ?: return, 0, null)
            dialog.dismissDialog()
        }

        /** Close. */
        @JvmStatic
        fun onCloseClick(dialog: VipChargeWillingnessDialog, view: View?) = dialog.dismissDialog()
    }
}
