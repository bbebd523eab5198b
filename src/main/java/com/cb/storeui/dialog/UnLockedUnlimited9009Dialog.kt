package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.R

/** The 9009 popup: the account now watches without limits; OK closes it. */
class UnLockedUnlimited9009Dialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_unlimited_title)
        view.findViewById<TextView>(R.id.tv_popup_content).setText(R.string.popup_unlimited_content)
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_ok)
        confirm.setOnClickListener { onUnlimitedClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { dismissDialog() }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun onUnlimitedClick(dialog: UnLockedUnlimited9009Dialog, view: View?) = dialog.dismissDialog()
    }
}
