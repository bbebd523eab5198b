package com.cb.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.router.provider.StoreServiceProvider
import com.cb.base.dialog.BaseCenterDialog
import com.cb.chat.R

/** Asks an account that has not paid to recharge before chatting on: recharge opens the diamond popup. */
class NonPayingUserDialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_insufficient_title)
        view.findViewById<TextView>(R.id.tv_popup_content).setText(R.string.popup_non_paying_content)
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_recharge)
        confirm.setOnClickListener { goRechargeDcim(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { handleViewClick(this, it) }
    }

    override fun initData() {}

    companion object {
        /** Close. */
        @JvmStatic
        fun handleViewClick(dialog: NonPayingUserDialog, view: View?) = dialog.dismissDialog()

        @JvmStatic
        fun goRechargeDcim(dialog: NonPayingUserDialog, view: View?) {
            StoreServiceProvider.showCoinChargeDialog(dialog.activity ?: return, 0, null)
            dialog.dismissDialog()
        }
    }
}
