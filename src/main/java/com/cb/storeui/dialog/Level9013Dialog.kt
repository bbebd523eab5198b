/*
 * Shows an error message taken from the bundle, with a confirm button that opens the level page
 * through ARouter and a close button, and both buttons dismiss the dialog.
 */
package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.databinding.DialogLevel9013Binding

/**
 * @ClassName: Level9013Dialog
 * @Package: com.cb.storeui.dialog
 */
class Level9013Dialog : BaseCenterDialog() {
    private lateinit var dialogBinding: DialogLevel9013Binding
    /**
     * Set in parseBundle and read in initView; it stays empty when the bundle or its error_msg key
     * is missing.
     */
    private var msg = ""
    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        dialogBinding = DialogLevel9013Binding.inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun initView(view: View?) {
        dialogBinding.contentTv.text = msg
        dialogBinding.confirmBtn.setOnClickListener {
            val bundle = Bundle()
            // The bundle is empty, so the level page opens with no extras.
            ARouter.getInstance().build("/mine/level/activity").with(bundle).navigation()
            dismissDialog()
        }
        dialogBinding.closeBtn.setOnClickListener { onCloseClick(this, it) }
    }

    override fun initData() {

    }

    override fun parseBundle(bundle: Bundle?) {
        msg = bundle?.getString("error_msg", "") ?: ""
    }


    companion object {
        @JvmStatic
        fun onCloseClick(dialog: Level9013Dialog, view: View?) = dialog.dismissDialog()
    }
}
