/*
 * Shows a full-width center dialog that loads an upgrade config and the account balance, then lets
 * the user open the upgrade link or copy the shown id and password. getRootView creates
 * viewBinding, and every later view access goes through it with safe calls, so nothing is filled
 * or wired while it is null. initData starts two independent requests whose callbacks store url
 * and fill tvId, tvPwd and myCoins. The click handlers set in initView read url and the text views
 * only when clicked, so a click before the config arrives opens nothing and copies the layout's
 * initial text.
 */
package com.cb.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.picker.CallNoticeHelper
import app.websocket.handler.ResponseObserver
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.main.databinding.DialogUpgradeLayoutBinding
import com.net.httpworker.entity.UpgradeBean
import com.net.httpworker.entity.profile.AccountData
import analytics.AnalyticsTracker

class UpgradeDialog : BaseCenterDialog() {
    private var viewBinding: DialogUpgradeLayoutBinding? = null
    private var url: String? = null
    override fun initData() {

        UserRepo.getConfig(lifecycle,
            object : ResponseObserver<UpgradeBean>(null) {
                override fun onSuccess(info: BaseResponse<UpgradeBean>?) {
                    // url stays null when info or its data is null, and the ok button then opens
                    // nothing.
                    url = info?.data?.link_url
                    viewBinding?.tvId?.run {
                        // The string template turns a null id into the text "null" rather than
                        // leaving the slot blank.
                        text = String.format(getString(R.string.user_id), "${info?.data?.user_info?.id}")
                    }
                    viewBinding?.tvPwd?.run {
                        text = String.format(getString(R.string.password), "${info?.data?.user_info?.password}")
                    }
                }

                override fun onFailure(e: Throwable?) {
                }
            }
        )
        UserRepo.getAccountInfo(null, object : ResponseObserver<AccountData>(null){
            override fun onSuccess(response: BaseResponse<AccountData>?) {
                // Only this callback checks isDetached before touching the views; the config
                // callback writes without that check.
                if(!isDetached()){
                    val diamond = response?.data?.diamonds
                    // A null diamonds value is shown as "My coins:null".
                    viewBinding?.myCoins?.text = "My coins:$diamond"
                }
            }

            override fun onFailure(e: Throwable?) {

            }
        })
    }

    override fun initView(view: View?) {
        viewBinding?.okBtn?.setOnClickListener{
            // The tracking event below fires on every click, whether or not a link was opened.
            if(!url.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            AnalyticsTracker.track("update_page_ok_click")
        }
        viewBinding?.copyId?.setOnClickListener {
           // Copies the displayed id alone: its label stands in a view of its own.
           copyAccountInfo(viewBinding?.tvId?.text.toString())
        }
        viewBinding?.copyPwd?.setOnClickListener {
            // Copies whatever tvPwd shows at click time, which is the full text formatted from
            // R.string.password once the config has arrived.
            copyAccountInfo(viewBinding?.tvPwd?.text.toString())
        }
        AnalyticsTracker.track("update_page")
    }

    override fun parseBundle(bundle: Bundle?) {
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Kept in a field so the request callbacks and click handlers can reach the views; if
        // initView ran before this, no listener would be attached.
        viewBinding = DialogUpgradeLayoutBinding.inflate(inflater)
        return viewBinding?.root
    }

    override fun setDialogWidthRate(): Float {
        return 1.0f
    }

    override fun setDialogHeightRate(): Float {
        return -1.0F
    }

    private fun copyAccountInfo(text:String){
        val clip = ClipData.newPlainText("",text)
        val clipBoard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipBoard.setPrimaryClip(clip)
        // The notice is shown only after the clip has been set.
        CallNoticeHelper.getInstance().show(R.string.copied)
    }

    companion object {
        /** Copies the id that the dialog shows; its label stands in a view of its own. */
        @JvmStatic
        fun onCopyIdClick(dialog: UpgradeDialog, view: View?) = dialog.copyAccountInfo(dialog.viewBinding?.tvId?.text.toString())
    }
}
