/*
 * Shows a centered confirmation dialog for deleting the user's account, and it sends the delete
 * request only once the rule checkbox has been ticked. Clicks on the checkbox, cancel and confirm
 * views all go through one onClick dispatcher, and confirm reads the checkbox's selected state. On
 * a successful server reply the user is logged out and the dialog closes. A failed reply or a
 * network error shows a toast instead. Every reply, success or not, is reported to analytics with
 * its result and error message.
 */
package com.cb.mineui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import analytics.AnalyticsTracker
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.mineui.R
import com.cb.router.provider.AccountServiceProvider
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import app.picker.CallNoticeHelper
import app.rx.transform.TransformerFactory

class AccountCancelDialog : BaseCenterDialog(), View.OnClickListener {

    private lateinit var ivCheck: ImageView

    /**
     * Returns the width share the base dialog applies, so 0.9 asks for nine tenths of the
     * available width.
     */
    override fun setDialogWidthRate(): Float {
        return 0.9F
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_account_cancel, container, false)
    }

    override fun initView(view: View?) {
        // Touching outside does not close the dialog, so the user has to choose cancel or confirm.
        isDialogCanceledOnTouchOutside = false
        ivCheck = view!!.findViewById(R.id.iv_check)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(this)
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener(this)

        // Starts unticked each time the view is set up, so confirm shows the rule toast until the
        // checkbox is tapped.
        ivCheck.isSelected=false
        ivCheck.setOnClickListener(this)
    }

    override fun parseBundle(args: Bundle?) {

    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.iv_check -> {
                // Flips the selected flag, which is the only record of whether the rule was
                // accepted.
                v.isSelected = !v.isSelected
            }

            R.id.tv_cancel -> {
                dismissDialog()
            }

            R.id.tv_confirm -> {
                if (ivCheck.isSelected) {
                    cancelAccount()
                } else {
                    CallNoticeHelper.getInstance().showTextToast(0, getString(R.string.str_please_check_rule))
                }
            }
        }
    }

    override fun initData() { }

    /**
     * Cancel your account.
     */
    private fun cancelAccount() {
        // Returns early when the dialog is no longer attached, because requireActivity below would
        // throw.
        if (activity == null) return

        val activity = requireActivity()
        // No fields are added to the ProductRequest before build. The call runs through the
        // activity-bound transformer.
        UserRepo.api().destroyUser(ProductRequest().build())
            .compose(TransformerFactory.forActivity(activity))
            .subscribe(object : ResponseObserver<Any>() {
                override fun onSuccess(response: BaseResponse<Any?>) {
                    if (response.isSuccess) {
                        // Logout is called before dismissDialog, so requireContext is read while
                        // the dialog is still shown.
                        AccountServiceProvider.logout(requireContext())
                        dismissDialog()
                    }else{
                        CallNoticeHelper.getInstance().showToast(R.string.net_error)
                    }

                    // Analytics is sent on both branches. The reason is the server error message,
                    // which the map allows to be null.
                    val params = HashMap<String, String?>()
                    params["result"] = if (response.isSuccess) "success" else "fail"
                    params["reason"] = response.errorMsg
                    AnalyticsTracker.track("delete_account_result", params)
                }

                // Transport errors show the same toast as a failed reply but send no analytics
                // event.
                override fun onError(e: Throwable) {
                    CallNoticeHelper.getInstance().showToast(R.string.net_error)
                }
            })
    }

}
