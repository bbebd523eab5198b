package com.cb.mineui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.mineui.R

/** Confirms an exchange (bundle "message"): confirm runs the opener's exchange and closes. */
class ExchangeConfirmDialog : BaseCenterDialog() {
    private var message = ""
    var onConfirm: (() -> Unit)? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {
        message = bundle?.getString("message").orEmpty()
    }

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_exchange_title)
        view.findViewById<TextView>(R.id.tv_popup_content).text = message
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_ok)
        confirm.setOnClickListener { handleViewClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { dismissDialog() }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun handleViewClick(dialog: ExchangeConfirmDialog, view: View?) {
            dialog.onConfirm?.invoke()
            dialog.dismissDialog()
        }
    }
}
