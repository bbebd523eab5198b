package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.router.provider.DialogProvider
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.R

/** Asks whether the account wants VIP: yes opens the VIP popup (8001), close dismisses it. */
class VipChargeWillingnessDialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_vip_willing_title)
        view.findViewById<TextView>(R.id.tv_popup_content).setText(R.string.popup_vip_willing_content)
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_vip_willing_title)
        confirm.setOnClickListener { onWillingnessClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { p(this, it) }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun onWillingnessClick(dialog: VipChargeWillingnessDialog, view: View?) {
            DialogProvider.show8001(dialog.activity ?: return, 0, null)
            dialog.dismissDialog()
        }

        /** Close. */
        @JvmStatic
        fun p(dialog: VipChargeWillingnessDialog, view: View?) = dialog.dismissDialog()
    }
}
