package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.R

/** The 9003 popup (a private picture is locked): unlock opens the VIP store. */
class UnLockingImg9003Dialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_unlock_title)
        view.findViewById<TextView>(R.id.tv_popup_content).setText(R.string.popup_unlock_img_content)
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_unlock)
        confirm.setOnClickListener { onUnlockClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { dismissDialog() }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun onUnlockClick(dialog: UnLockingImg9003Dialog, view: View?) {
            ARouter.getInstance().build("/store/vip/activity").withString("source", "unlock_img").navigation()
            dialog.dismissDialog()
        }
    }
}
