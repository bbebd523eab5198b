package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.R

/** The first-gift popup: claim opens the diamond store, the gift (close) dismisses it. */
class FirstUseGiftDialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_first_gift_title)
        view.findViewById<TextView>(R.id.tv_popup_content).setText(R.string.popup_first_gift_content)
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_claim)
        confirm.setOnClickListener { onClaimClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { onGiftClick(this, it) }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun onClaimClick(dialog: FirstUseGiftDialog, view: View?) {
            ARouter.getInstance().build("/store/diamonds/activity").withString("source", "first_gift").navigation()
            dialog.dismissDialog()
        }

        @JvmStatic
        fun onGiftClick(dialog: FirstUseGiftDialog, view: View?) = dialog.dismissDialog()
    }
}
