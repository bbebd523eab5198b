package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.R

/** The 9001 popup (locked content): unlock opens the VIP store. */
class UnLocking9001Dialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_unlock_title)
        view.findViewById<TextView>(R.id.tv_popup_content).setText(R.string.popup_unlock_content)
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_unlock)
        confirm.setOnClickListener { handleViewClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { dismissDialog() }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun handleViewClick(dialog: UnLocking9001Dialog, view: View?) {
            ARouter.getInstance().build("/store/vip/activity").withString("source", "unlock").navigation()
            dialog.dismissDialog()
        }
    }
}
