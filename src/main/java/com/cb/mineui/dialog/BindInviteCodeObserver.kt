/*
 * Handles the reply to the invite code bind request for BindInvitedCodeDialog, changing that
 * dialog's binding directly. A success, a failed reply or an error each re-enables the bind button
 * and restores full opacity, undoing the dimmed state set before the request. Success also shows a
 * toast, runs the dialog's success callback and dismisses the dialog. A failed reply shows the
 * server message, and an error shows a fixed toast.
 */
package com.cb.mineui.dialog

import com.cb.http.BaseResponse
import app.websocket.handler.ResponseObserver
import app.picker.CallNoticeHelper

class BindInviteCodeObserver(private val dialog: BindInvitedCodeDialog) : ResponseObserver<Any?>(null) {

    override fun onSuccess(response: BaseResponse<Any?>?) {
        response?.let {
            if (it.isSuccess) {
                dialog.binding.btnBind.isEnabled = true
                dialog.binding.btnBind.alpha = 1f
                val context = dialog.context
                if (context != null) {
                    CallNoticeHelper.getInstance().showToastText(0, "Binding successful")
                }
                // The callback runs before dismissDialog, while the dialog is still shown.
                dialog.success?.invoke()
                dialog.dismissDialog()
            }else{
                dialog.binding.btnBind.isEnabled = true
                dialog.binding.btnBind.alpha = 1f
                val context = dialog.context
                if (context != null) {
                    CallNoticeHelper.getInstance().showToastText(0, it.errorMsg)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        dialog.binding.btnBind.isEnabled = true
        dialog.binding.btnBind.alpha = 1f
        val context = dialog.context
        if (context != null) {
            CallNoticeHelper.getInstance().showToastText(0, "Binding error")
        }
    }

}
