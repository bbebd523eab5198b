package com.cb.storeui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.R

/** Pay by card: pay opens the diamond store, where a product is bought. */
class PaymentCardDialog : BaseCenterDialog() {
    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_card_pay_title)
        view.findViewById<TextView>(R.id.tv_popup_content).visibility = View.GONE
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_pay)
        confirm.setOnClickListener { onPayClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { dismissDialog() }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun onPayClick(dialog: PaymentCardDialog, view: View?) {
            ARouter.getInstance().build("/store/diamonds/activity").withString("source", "card_pay").navigation()
            dialog.dismissDialog()
        }
    }
}
