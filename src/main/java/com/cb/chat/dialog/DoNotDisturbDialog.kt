/*
 * A confirm dialog that turns do-not-disturb on: onAction forwards to onConfirmClick, which writes
 * true under do_not_disturb and then dismisses. Nothing here ever writes false.
 */
package com.cb.chat.dialog

import android.view.View
import com.cb.basics.ActionDialog
import com.cb.basics.R
import com.library.common.user.StatusManager

/** Asks to turn on do-not-disturb, kept in the app status prefs ("do_not_disturb"). */
class DoNotDisturbDialog : ActionDialog(R.string.ads_do_not_disturb_title, R.string.ads_do_not_disturb_message, R.string.ads_turn_on) {
    override fun onAction(view: View) = onConfirmClick(this, view)

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: DoNotDisturbDialog, view: View?) {
            StatusManager.getInstance().prefs.putBoolean("do_not_disturb", true)
            dialog.dismissDialog()
        }
    }
}
