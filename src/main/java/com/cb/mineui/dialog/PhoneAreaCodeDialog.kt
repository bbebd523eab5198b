package com.cb.mineui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.mineui.R

/** The phone area codes (string-array phone_area_codes), one row each; a row's code goes to [onCode]. */
class PhoneAreaCodeDialog : BaseCenterDialog() {
    var onCode: ((String) -> Unit)? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view as? LinearLayout ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_area_code_title)
        view.findViewById<View>(R.id.tv_popup_content).visibility = View.GONE
        view.findViewById<View>(R.id.btn_popup_confirm).visibility = View.GONE
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { dismissDialog() }
        for (code in resources.getStringArray(R.array.phone_area_codes)) {
            val row = TextView(view.context)
            row.text = code
            row.setPadding(0, 24, 0, 24)
            row.setOnClickListener { onAreaCodeClick(this, it) }
            view.addView(row, view.childCount - 1)
        }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun onAreaCodeClick(dialog: PhoneAreaCodeDialog, view: View) {
            dialog.onCode?.invoke((view as TextView).text.toString())
            dialog.dismissDialog()
        }
    }
}
