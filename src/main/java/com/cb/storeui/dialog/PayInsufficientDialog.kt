package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.router.provider.StoreServiceProvider
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.R

/** The balance does not cover a payment (bundle "message"): recharge opens the diamond popup. */
class PayInsufficientDialog : BaseCenterDialog() {
    private var message = ""

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {
        message = bundle?.getString("message").orEmpty()
    }

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_insufficient_title)
        view.findViewById<TextView>(R.id.tv_popup_content).text = message
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_recharge)
        confirm.setOnClickListener { onRechargeClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { dismissDialog() }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun onRechargeClick(dialog: PayInsufficientDialog, view: View?) {
            StoreServiceProvider.showCoinChargeDialog(dialog.activity ?: return, 0, null)
            dialog.dismissDialog()
        }
    }
}
