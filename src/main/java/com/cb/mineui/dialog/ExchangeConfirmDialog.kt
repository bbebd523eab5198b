/*
 * An action dialog whose message comes from the bundle's "message" string, which is empty when the
 * string is absent. Confirming runs onConfirm, if one is set, and then dismisses the dialog.
 */
package com.cb.mineui.dialog

import android.view.View
import com.cb.basics.ActionDialog
import com.cb.mineui.R

/** Confirms an exchange (bundle "message"): confirm runs the opener's exchange and closes. */
class ExchangeConfirmDialog : ActionDialog(R.string.popup_exchange_title, 0, R.string.popup_ok) {
    var onConfirm: (() -> Unit)? = null

    override fun messageText() = params?.getString("message").orEmpty()

    override fun onAction(view: View) = onConfirmClick(this, view)

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: ExchangeConfirmDialog, view: View?) {
            dialog.onConfirm?.invoke()
            dialog.dismissDialog()
        }
    }
}
