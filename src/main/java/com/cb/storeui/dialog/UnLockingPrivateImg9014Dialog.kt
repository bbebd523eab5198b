package com.cb.storeui.dialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.basics.ActionDialog
import com.cb.basics.R

/** Popup 9014: a private photo is for VIP members; unlock opens the VIP store. */
class UnLockingPrivateImg9014Dialog : ActionDialog(R.string.ads_unlock_title, R.string.ads_unlock_message, R.string.ads_unlock) {
    override fun onAction(view: View) = onUnlockClick(this, view)

    companion object {
        @JvmStatic
        fun onUnlockClick(dialog: UnLockingPrivateImg9014Dialog, view: View?) {
            ARouter.getInstance().build("/store/vip/activity").navigation()
            dialog.dismissDialog()
        }
    }
}
