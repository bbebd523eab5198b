/*
 * Adds one clickable row per entry of the phone_area_codes array to the dialog's root. Tapping a
 * row passes that row's text to onCode and dismisses the dialog.
 */
package com.cb.mineui.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.basics.ActionDialog
import com.cb.mineui.R

/** The phone area codes (string-array phone_area_codes), one row each; a row's code goes to [onCode]. */
class PhoneAreaCodeDialog : ActionDialog(R.string.popup_area_code_title, 0, 0) {
    var onCode: ((String) -> Unit)? = null

    override fun initView(view: View?) {
        super.initView(view)
        // Rows are added only when the root is a LinearLayout; otherwise the dialog shows without
        // them.
        view as? LinearLayout ?: return
        for (code in resources.getStringArray(R.array.phone_area_codes)) {
            val row = TextView(view.context)
            row.text = code
            row.setPadding(0, 24, 0, 24)
            row.setOnClickListener { onAreaCodeClick(this, it) }
            // Each row goes in before the current last child, so the codes keep array order and
            // the last child stays at the bottom. With children [A, B], the first code lands
            // between A and B.
            view.addView(row, view.childCount - 1)
        }
    }

    companion object {
        @JvmStatic
        fun onAreaCodeClick(dialog: PhoneAreaCodeDialog, view: View) {
            dialog.onCode?.invoke((view as TextView).text.toString())
            dialog.dismissDialog()
        }
    }
}
