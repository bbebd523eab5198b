/*
 * Popup 9003 uses the shared unlock title with picture-specific content. Its action routes to the
 * VIP store with source "unlock_img" and then dismisses.
 */
package com.cb.storeui.dialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.basics.ActionDialog
import com.cb.storeui.R

/** The 9003 popup (a private picture is locked): unlock opens the VIP store. */
class UnLockingImg9003Dialog : ActionDialog(R.string.popup_unlock_title, R.string.popup_unlock_img_content, R.string.ads_unlock) {
    override fun onAction(view: View) = onUnlockClick(this, view)

    companion object {
        @JvmStatic
        fun onUnlockClick(dialog: UnLockingImg9003Dialog, view: View?) {
            // The source differs from the 9001 popup's "unlock", which is the only routing
            // difference between the two.
            ARouter.getInstance().build("/store/vip/activity").withString("source", "unlock_img").navigation()
            dialog.dismissDialog()
        }
    }
}
