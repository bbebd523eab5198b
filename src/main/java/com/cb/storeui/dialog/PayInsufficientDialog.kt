package com.cb.storeui.dialog

import android.view.View
import com.cb.router.provider.StoreServiceProvider
import com.cb.basics.ActionDialog
import com.cb.storeui.R

/** The balance does not cover a payment (bundle "message"): recharge opens the diamond popup. */
class PayInsufficientDialog : ActionDialog(R.string.popup_insufficient_title, 0, R.string.popup_recharge) {
    override fun messageText() = params?.getString("message").orEmpty()

    override fun onAction(view: View) = onRechargeClick(this, view)

    companion object {
        @JvmStatic
        fun onRechargeClick(dialog: PayInsufficientDialog, view: View?) {
            StoreServiceProvider.showCoinChargeDialog(dialog.activity ?: return, 0, null)
            dialog.dismissDialog()
        }
    }
}
