package com.cb.storeui.dialog

import android.view.View
import com.cb.basics.ActionDialog
import com.cb.storeui.R

/** The 9009 popup: the account now watches without limits; OK closes it. */
class UnLockedUnlimited9009Dialog : ActionDialog(R.string.popup_unlimited_title, R.string.popup_unlimited_content, R.string.popup_ok) {
    override fun onAction(view: View) = onUnlimitedClick(this, view)

    companion object {
        @JvmStatic
        fun onUnlimitedClick(dialog: UnLockedUnlimited9009Dialog, view: View?) = dialog.dismissDialog()
    }
}
