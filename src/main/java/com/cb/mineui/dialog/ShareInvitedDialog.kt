/*
 * An action dialog whose button shares an invite text. It builds a plain-text send intent with
 * invite_share_text filled with the account's user id, opens it through a chooser titled
 * invite_share, and then dismisses.
 */
package com.cb.mineui.dialog

import android.content.Intent
import android.view.View
import account.AccountManager
import com.cb.basics.ActionDialog
import com.cb.mineui.R

/** Invites friends: share sends the account's invite code (its id) through the share sheet. */
class ShareInvitedDialog : ActionDialog(R.string.ads_share_title, 0, R.string.ads_share) {
    override fun onAction(view: View) = onShareClick(this, view)

    companion object {
        @JvmStatic
        fun onShareClick(dialog: ShareInvitedDialog, view: View) {
            val context = view.context
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_share_text, AccountManager.getInstance().getUserId()))
            // The chooser makes the system ask for a target app each time instead of using a
            // default one.
            context.startActivity(Intent.createChooser(share, context.getString(R.string.invite_share)))
            dialog.dismissDialog()
        }
    }
}
