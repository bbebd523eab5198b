/*
 * Both the action button and the close control go through onCloseClick, so either one only
 * dismisses the dialog.
 */
package com.cb.programkit

import android.view.View
import com.cb.basics.ActionDialog
import com.cb.basics.R

/** The call's program list; its close control dismisses it. */
class ProgramListDialog : ActionDialog(R.string.ads_programs_title, 0, R.string.ads_close) {
    override fun onAction(view: View) = onCloseClick(this, view)

    override fun onClose(view: View) = onCloseClick(this, view)

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: ProgramListDialog, view: View?) = dialog.dismissDialog()
    }
}
