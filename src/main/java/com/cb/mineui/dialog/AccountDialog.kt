/*
 * Displays the user's id and password in a centered dialog, with buttons to copy each one and a
 * link that opens the account deletion dialog. The credentials are fetched from the server and
 * cached in pwdData. initData either starts that fetch or, when data is already cached, fills the
 * text views straight away. The copy buttons do nothing until the cache is filled. setPwdData
 * skips all work when the dialog has no context or the data is null.
 */
package com.cb.mineui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.mineui.R
import com.net.httpworker.entity.profile.PwdData
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import app.picker.CallNoticeHelper
import app.rx.transform.TransformerFactory

class AccountDialog : BaseCenterDialog() {

    /**
     * Cache for the fetched credentials. Null means no request has succeeded yet, and both
     * initData and the copy handlers branch on it.
     */
    private var pwdData: PwdData? = null

    private lateinit var tvUserId:TextView
    private lateinit var tvUserPwd:TextView
    private lateinit var tvDeleteAccount : TextView

    override fun setDialogHeightRate(): Float {
        return super.setDialogHeightRate()
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_account_info, container, false)
    }

    /**
     * setPwdData writes to the lateinit text views, so they must already be bound when this runs.
     */
    override fun initData() {
        if (pwdData == null) {
            getAccountPwd()
        } else {
            setPwdData(pwdData)
        }
    }

    override fun initView(view: View?) {
        tvUserId = view!!.findViewById(R.id.tv_user_id)
        tvUserPwd = view.findViewById(R.id.tv_user_pwd)
        tvDeleteAccount = view.findViewById(R.id.tvDeleteAccount)
        // Underline is added to the paint's other flags (anti-aliasing among them).
        tvDeleteAccount.paint.flags = tvDeleteAccount.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        tvDeleteAccount.setOnClickListener {
            deleteAccount()
        }
        view.findViewById<View>(R.id.btn_close).setOnClickListener {
            dismissDialog()
        }
        view.findViewById<View>(R.id.tv_copy_uid).setOnClickListener {
            if (pwdData == null) return@setOnClickListener
            // The id is converted with toString before copying, while the password is copied as it
            // is.
            copyAccountInfo(pwdData?.id.toString())
        }
        view.findViewById<View>(R.id.tv_copy_pwd).setOnClickListener {
            if (pwdData == null) return@setOnClickListener
            copyAccountInfo(pwdData?.pwd)
        }
    }

    override fun parseBundle(args: Bundle?) {
    }

    /**
     * Shows the dialog through the base class's showDialog, passing null as the second argument.
     */
    fun doShow(context: Context?) {
        showDialog(context,null)
    }

    /**
     * Puts the text on the system clipboard as plain text and confirms with a toast.
     * requireContext throws if the dialog is detached.
     */
    private fun copyAccountInfo(info: String?) {
        val clip = ClipData.newPlainText("", info)
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clip)
        CallNoticeHelper.getInstance().showToast(R.string.copied)
    }

    /**
     * Obtain account information.
     */
    private fun getAccountPwd() {
        // requireActivity throws when the dialog is detached, so this must run while it is
        // attached. The activity scopes the request through the transformer.
        val activity = requireActivity()
        UserRepo.api().getPasswordData(ProductRequest().build())
            .compose(TransformerFactory.forActivity(activity))
            .subscribe(object : ResponseObserver<PwdData>() {
                override fun onSuccess(response: BaseResponse<PwdData?>) {
                    // Only a successful reply fills the cache. A failed reply or an error, whose
                    // handler is empty, leaves pwdData null and the fields unchanged, so a later
                    // initData fetches again.
                    if (response.isSuccess) {
                        pwdData = response.data
                        setPwdData(pwdData)
                    }
                }

                override fun onError(e: Throwable) {}
            })
    }

    private fun setPwdData(pwdData: PwdData?) {
        if (context == null || pwdData == null) return
        // Fills the text views through format strings, passing the id as text.
        tvUserId.text = requireContext().getString(R.string.user_id, pwdData.id.toString())
        tvUserPwd.text = requireContext().getString(R.string.password, pwdData.pwd)
    }

    private fun deleteAccount() {
        // Opens the deletion dialog on top of this one without closing this dialog.
        AccountCancelDialog().showDialog(context, null)
    }
}
