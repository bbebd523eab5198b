/*
 * Reuses the two-button action dialog as a gender choice. The action button keeps the female label
 * and the close button is relabelled male. Each button's tag carries the value that both click
 * paths pass on before the dialog closes.
 */
package com.cb.discover.dialog

import android.view.View
import android.widget.TextView
import com.cb.basics.ActionDialog
import com.cb.discover.R

/** Picks whom to meet: each option's tag is its gender (2 female, 3 male), handed to [onGender]. */
class GenderSelectionDialog : ActionDialog(R.string.popup_gender_title, 0, R.string.popup_gender_female) {
    var onGender: ((Int) -> Unit)? = null

    override fun initView(view: View?) {
        super.initView(view)
        view ?: return
        view.findViewById<View>(R.id.btn_action).tag = 2
        view.findViewById<TextView>(R.id.btn_action_close).apply { setText(R.string.popup_gender_male) }.tag = 3
    }

    override fun onAction(view: View) = handleViewClick(this, view)

    override fun onClose(view: View) = handleViewClick(this, view)

    companion object {
        @JvmStatic
        fun handleViewClick(dialog: GenderSelectionDialog, view: View) {
            // The callback runs before dismissal; with no callback set, a tap only closes the
            // dialog.
            dialog.onGender?.invoke(view.tag as Int)
            dialog.dismissDialog()
        }
    }
}
