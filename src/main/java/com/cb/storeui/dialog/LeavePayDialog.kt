/*
 * Asks whether to leave payment in a non-cancelable dialog whose two buttons run lambdas that the
 * caller assigns before showing it.
 */
package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.databinding.DialogLeavePayBinding

/**
 * @ClassName: LeavePayDialog
 */
class LeavePayDialog : BaseCenterDialog() {
    private lateinit var binding: DialogLeavePayBinding
    private var anchorId: String? = null
    var onCancelClickAction: (() -> Unit)? = null
    var onConfirmClickAction: (() -> Unit)? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogLeavePayBinding.inflate(inflater)
        return binding.root
    }

    override fun initData() {
    }

    override fun parseBundle(bundle: Bundle?) {
    }

    override fun initView(view: View?) {
        isDialogCancelable = false
        isDialogCanceledOnTouchOutside = false
        // Cancel only runs onCancelClickAction and leaves dismissal to the caller, unlike confirm.
        binding.tvCancel.setOnClickListener { onCancelClickAction?.invoke() }
        binding.tvConfirm.setOnClickListener { onConfirmClick(this, it) }
    }

    override fun setDialogWidthRate(): Float {
        return 0.85f
    }

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: LeavePayDialog, view: View?) {
            dialog.onConfirmClickAction?.invoke()
            dialog.dismissDialog()
        }
    }
}
