package com.cb.discover.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.discover.R

/** Picks whom to meet: each option's tag is its gender (2 female, 3 male), handed to [onGender]. */
class GenderSelectionDialog : BaseCenterDialog() {
    var onGender: ((Int) -> Unit)? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.dialog_plain_popup, container, false)

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_popup_title).setText(R.string.popup_gender_title)
        view.findViewById<View>(R.id.tv_popup_content).visibility = View.GONE
        val female = view.findViewById<TextView>(R.id.btn_popup_confirm)
        female.setText(R.string.popup_gender_female)
        female.tag = 2
        val male = view.findViewById<TextView>(R.id.btn_popup_close)
        male.setText(R.string.popup_gender_male)
        male.tag = 3
        female.setOnClickListener { handleViewClick(this, it) }
        male.setOnClickListener { handleViewClick(this, it) }
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun handleViewClick(dialog: GenderSelectionDialog, view: View) {
            dialog.onGender?.invoke(view.tag as Int)
            dialog.dismissDialog()
        }
    }
}
