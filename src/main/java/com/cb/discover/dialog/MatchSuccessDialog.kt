package com.cb.discover.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.provider.CallingServiceProvider
import com.cb.base.dialog.BaseCenterDialog
import com.cb.discover.R

/** A match (bundle "anchorId"): call calls the host (source "match_success"), hi opens the chat, close dismisses. */
class MatchSuccessDialog : BaseCenterDialog() {
    private var anchorId = ""

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {
        anchorId = bundle?.getString("anchorId").orEmpty()
    }

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_match_title)
        view.findViewById<TextView>(R.id.tv_popup_content).text = anchorId
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_call)
        confirm.setOnClickListener { onMatchClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { onCloseClick(this, it) }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun onMatchClick(dialog: MatchSuccessDialog, view: View?) {
            CallingServiceProvider.call("match_success", dialog.anchorId)
            dialog.dismissDialog()
        }

        @JvmStatic
        fun onChatClick(dialog: MatchSuccessDialog, view: View?) {
            ARouter.getInstance().build("/im/chat/activity").withString("peerId", dialog.anchorId).navigation()
            dialog.dismissDialog()
        }

        @JvmStatic
        fun onCloseClick(dialog: MatchSuccessDialog, view: View?) = dialog.dismissDialog()
    }
}
