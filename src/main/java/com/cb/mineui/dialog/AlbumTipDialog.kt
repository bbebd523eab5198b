package com.cb.mineui.dialog

import account.AccountManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cb.basics.ActionDialog
import com.cb.mineui.R
import com.cb.router.service.ugc.AlbumTipBtnCallback

/** The album tip of the home tab: agreeing keeps the flag "open_album_tip"; closing it cancels. */
class AlbumTipDialog(private val listener: AlbumTipBtnCallback? = null) :
    ActionDialog(R.string.album_tip_title, R.string.album_tip_message, R.string.album_tip_agree) {

    /** One tip at a time: a resume while it is up shows no second one. */
    override fun showDialog(context: Context?, bundle: Bundle?) {
        if ((context as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag(javaClass.simpleName) != null) return
        super.showDialog(context, bundle)
    }

    override fun onAction(view: View) {
        AccountManager.getInstance().preferences.put("open_album_tip", true)
        dismissDialog()
        listener?.onConfirm(view)
    }

    override fun onClose(view: View) {
        dismissDialog()
        listener?.onCancel(view)
    }
}
