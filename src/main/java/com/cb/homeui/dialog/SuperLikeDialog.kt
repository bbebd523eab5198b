package com.cb.homeui.dialog

import android.view.View
import com.cb.router.provider.StoreServiceProvider
import com.cb.basics.ActionDialog
import com.cb.homeui.R

/** Super like (opened from the gift broadcast): confirm opens the diamond popup to buy one, close dismisses. */
class SuperLikeDialog : ActionDialog(R.string.popup_super_like_title, R.string.popup_super_like_content, R.string.popup_super_like_title) {
    override fun onAction(view: View) = onConfirmClick(this, view)

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: SuperLikeDialog, view: View?) {
            StoreServiceProvider.showCoinChargeDialog(dialog.activity ?: return, 0, null)
            dialog.dismissDialog()
        }

        /** Close. */
        @JvmStatic
        fun onSuperLikeClick(dialog: SuperLikeDialog, view: View?) = dialog.dismissDialog()
    }
}
