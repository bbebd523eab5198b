package com.cb.chat.dialog

import android.view.View
import com.cb.router.provider.StoreServiceProvider
import com.cb.basics.ActionDialog
import com.cb.chat.R

/** Asks an account that has not paid to recharge before chatting on: recharge opens the diamond popup. */
class NonPayingUserDialog : ActionDialog(R.string.popup_insufficient_title, R.string.popup_non_paying_content, R.string.popup_recharge) {
    override fun onAction(view: View) = goRechargeDcim(this, view)

    companion object {
        /** Close. */
        @JvmStatic
        fun handleViewClick(dialog: NonPayingUserDialog, view: View?) = dialog.dismissDialog()

        @JvmStatic
        fun goRechargeDcim(dialog: NonPayingUserDialog, view: View?) {
            StoreServiceProvider.showCoinChargeDialog(dialog.activity ?: return, 0, null)
            dialog.dismissDialog()
        }
    }
}
