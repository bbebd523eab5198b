package com.cb.basics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cb.base.dialog.BaseCenterDialog

/**
 * A plain centre dialog of one action: its title, message and action word, and a close control.
 * Subclasses name the texts and wire the action to their handler; the close control dismisses.
 */
abstract class ActionDialog(private val title: Int, private val message: Int, private val action: Int) : BaseCenterDialog() {
    protected var params: Bundle? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflater.inflate(R.layout.dialog_action, container, false)

    override fun parseBundle(bundle: Bundle?) {
        params = bundle
    }

    override fun initView(view: View?) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.tv_action_title).setText(title)
        if (message != 0) root.findViewById<TextView>(R.id.tv_action_message).setText(message)
        root.findViewById<TextView>(R.id.btn_action).apply { setText(action) }.setOnClickListener { onAction(it) }
        root.findViewById<View>(R.id.btn_action_close).setOnClickListener { onClose(it) }
    }

    override fun initData() {}

    abstract fun onAction(view: View)

    open fun onClose(view: View) = dismissDialog()
}
