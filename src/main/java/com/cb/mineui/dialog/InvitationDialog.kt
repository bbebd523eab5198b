/*
 * An action dialog whose button starts InvitedActivity from the tapped view's context and then
 * dismisses itself; the activity is started before the dismiss.
 */
package com.cb.mineui.dialog

import android.content.Intent
import android.view.View
import com.cb.basics.ActionDialog
import com.cb.mineui.R
import com.cb.mineui.activity.InvitedActivity

/** Invites friends: the action opens the invite page (code, copy, share). */
class InvitationDialog : ActionDialog(R.string.ads_share_title, 0, R.string.ads_share) {
    override fun onAction(view: View) = onInviteClick(this, view)

    companion object {
        @JvmStatic
        fun onInviteClick(dialog: InvitationDialog, view: View) {
            view.context.startActivity(Intent(view.context, InvitedActivity::class.java))
            dialog.dismissDialog()
        }
    }
}
