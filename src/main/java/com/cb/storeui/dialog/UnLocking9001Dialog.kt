/*
 * Popup 9001 uses ActionDialog's unlock strings. Its action routes to the VIP store with source
 * "unlock" and then dismisses.
 */
package com.cb.storeui.dialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.basics.ActionDialog
import com.cb.storeui.R

/** The 9001 popup (locked content): unlock opens the VIP store. */
class UnLocking9001Dialog : ActionDialog(R.string.popup_unlock_title, R.string.popup_unlock_content, R.string.ads_unlock) {
    override fun onAction(view: View) = onUnlockClick(this, view)

    companion object {
        @JvmStatic
        fun onUnlockClick(dialog: UnLocking9001Dialog, view: View?) {
            // The "source" extra is how the VIP store can tell that this entry came from this
            // popup rather than from popups 9003 or vip_popup.
            ARouter.getInstance().build("/store/vip/activity").withString("source", "unlock").navigation()
            dialog.dismissDialog()
        }
    }
}
