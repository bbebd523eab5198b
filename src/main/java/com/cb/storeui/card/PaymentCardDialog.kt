package com.cb.storeui.card

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.basics.ActionDialog
import com.cb.storeui.R

/** Pay by card: pay opens the diamond store, where a product is bought. */
class PaymentCardDialog : ActionDialog(R.string.popup_card_pay_title, 0, R.string.popup_pay) {
    override fun onAction(view: View) = onPayClick(this, view)

    companion object {
        @JvmStatic
        fun onPayClick(dialog: PaymentCardDialog, view: View?) {
            ARouter.getInstance().build("/store/diamonds/activity").withString("source", "card_pay").navigation()
            dialog.dismissDialog()
        }
    }
}
