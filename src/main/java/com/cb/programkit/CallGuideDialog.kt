package com.cb.programkit

import android.view.View
import com.cb.basics.ActionDialog
import com.cb.basics.R
import com.cb.router.provider.CallingServiceProvider

/** Urges a call to the host of its "anchorId" argument; the call control places it. */
class CallGuideDialog : ActionDialog(R.string.ads_call_guide_title, R.string.ads_call_guide_message, R.string.ads_call) {
    override fun onAction(view: View) = handleClick(this, view)

    companion object {
        @JvmStatic
        fun handleClick(dialog: CallGuideDialog, view: View?) {
            dialog.params?.getString("anchorId")?.let { CallingServiceProvider.call("call_guide", it) }
            dialog.dismissDialog()
        }
    }
}
