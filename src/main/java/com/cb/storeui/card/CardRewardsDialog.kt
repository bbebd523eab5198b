package com.cb.storeui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.storeui.R

/** The chat cards a purchase gave (bundle "card_num"); OK closes it. */
class CardRewardsDialog : BaseCenterDialog() {
    private var cardNum = ""

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {
        cardNum = bundle?.getString("card_num").orEmpty()
    }

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_card_rewards_title)
        view.findViewById<TextView>(R.id.tv_popup_content).text = cardNum
        val confirm = view.findViewById<TextView>(R.id.btn_popup_confirm)
        confirm.setText(R.string.popup_ok)
        confirm.setOnClickListener { handleViewClick(this, it) }
        view.findViewById<View>(R.id.btn_popup_close).setOnClickListener { dismissDialog() }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun handleViewClick(dialog: CardRewardsDialog, view: View?) = dialog.dismissDialog()
    }
}
