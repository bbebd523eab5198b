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
 * A message or action of 0 hides that view.
 */
abstract class ActionDialog(private val title: Int, private val message: Int, private val action: Int) : BaseCenterDialog() {
    protected var params: Bundle? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflater.inflate(R.layout.dialog_action, container, false)

    override fun parseBundle(bundle: Bundle?) {
        params = bundle
    }

    /** The message under the title: the [message] string, or none. */
    protected open fun messageText(): CharSequence? = if (message != 0) getString(message) else null

    override fun initView(view: View?) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.tv_action_title).setText(title)
        val text = messageText()
        root.findViewById<TextView>(R.id.tv_action_message).apply { if (text == null) visibility = View.GONE else setText(text) }
        root.findViewById<TextView>(R.id.btn_action).apply { if (action != 0) setText(action) else visibility = View.GONE }
            .setOnClickListener { onAction(it) }
        root.findViewById<View>(R.id.btn_action_close).setOnClickListener { onClose(it) }
    }

    override fun initData() {}

    open fun onAction(view: View) {}

    open fun onClose(view: View) = dismissDialog()
}
