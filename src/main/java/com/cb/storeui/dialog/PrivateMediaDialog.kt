package com.cb.storeui.dialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.basics.ActionDialog
import com.cb.basics.R

/** A host's private media is for VIP members: unlock opens the VIP store, close dismisses. */
class PrivateMediaDialog : ActionDialog(R.string.ads_private_media_title, R.string.ads_unlock_message, R.string.ads_unlock) {
    override fun onAction(view: View) {
        ARouter.getInstance().build("/store/vip/activity").navigation()
        dismissDialog()
    }

    override fun onClose(view: View) = onCloseClick(this, view)

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: PrivateMediaDialog, view: View?) = dialog.dismissDialog()
    }
}
