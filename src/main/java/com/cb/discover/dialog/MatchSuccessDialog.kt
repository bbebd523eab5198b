/*
 * Shows a match as a two-button dialog whose message is the matched host's id, read from the
 * dialog's params (empty when absent). The action button starts a call to that id, the close
 * button dismisses, and each static handler ends by dismissing the dialog.
 */
package com.cb.discover.dialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.provider.CallingServiceProvider
import com.cb.basics.ActionDialog
import com.cb.discover.R

/** A match (bundle "anchorId"): call calls the host (source "match_success"), hi opens the chat, close dismisses. */
class MatchSuccessDialog : ActionDialog(R.string.popup_match_title, 0, R.string.ads_call) {
    /**
     * A getter, so each use reads the params again rather than caching the id.
     */
    private val anchorId get() = params?.getString("anchorId").orEmpty()

    override fun messageText() = anchorId

    override fun onAction(view: View) = onMatchClick(this, view)

    override fun onClose(view: View) = onCloseClick(this, view)

    companion object {
        @JvmStatic
        fun onMatchClick(dialog: MatchSuccessDialog, view: View?) {
            CallingServiceProvider.call("match_success", dialog.anchorId)
            dialog.dismissDialog()
        }

        @JvmStatic
        fun onChatClick(dialog: MatchSuccessDialog, view: View?) {
            ARouter.getInstance().build("/im/chat/activity").withString("peerId", dialog.anchorId).navigation()
            dialog.dismissDialog()
        }

        @JvmStatic
        fun onCloseClick(dialog: MatchSuccessDialog, view: View?) = dialog.dismissDialog()
    }
}
