package com.cb.storeui.card

import android.view.View
import com.cb.basics.ActionDialog
import com.cb.storeui.R

/** The chat cards a purchase gave (bundle "card_num"); OK closes it. */
class CardRewardsDialog : ActionDialog(R.string.popup_card_rewards_title, 0, R.string.popup_ok) {
    override fun messageText() = params?.getString("card_num").orEmpty()

    override fun onAction(view: View) = onOkClick(this, view)

    companion object {
        @JvmStatic
        fun onOkClick(dialog: CardRewardsDialog, view: View?) = dialog.dismissDialog()
    }
}
