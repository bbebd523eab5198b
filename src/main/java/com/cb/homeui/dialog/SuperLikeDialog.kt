package com.cb.homeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.router.provider.StoreServiceProvider
import com.cb.base.dialog.BaseCenterDialog
import com.cb.homeui.R

/** Super like (opened from the gift broadcast): confirm opens the diamond popup to buy one, close dismisses. */
class SuperLikeDialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_super_like_title)
        view.findViewById<TextView>(R.id.tv_popup_content).setText(R.string.popup_super_like_content)
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_super_like_title)
        confirm.setOnClickListener { onConfirmClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { onSuperLikeClick(this, it) }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: SuperLikeDialog, view: View?) {
            StoreServiceProvider.showCoinChargeDialog(dialog.activity ?: return, 0, null)
            dialog.dismissDialog()
        }

        /** Close. */
        @JvmStatic
        fun onSuperLikeClick(dialog: SuperLikeDialog, view: View?) = dialog.dismissDialog()
    }
}
