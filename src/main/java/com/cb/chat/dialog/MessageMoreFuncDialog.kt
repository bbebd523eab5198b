/*
 * Shows the messages menu and reports option taps. Each showDialog call builds a new platform
 * Dialog and keeps it so the static click handlers can dismiss it. The listener is read when the
 * tap happens, so setOptionClickListener must be called before then for the option to reach
 * anyone.
 */
package com.cb.chat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cb.chat.R

/** The messages tab's menu: its one option clears the history. */
class MessageMoreFuncDialog {
    interface OptionClickListener {
        fun onOptionClick(view: View)
    }

    private var listener: OptionClickListener? = null
    private var dialog: Dialog? = null

    fun setOptionClickListener(listener: OptionClickListener) {
        this.listener = listener
    }

    fun showDialog(context: Context?, args: Bundle?) {
        context ?: return
        val dialog = Dialog(context)
        this.dialog = dialog
        dialog.setContentView(R.layout.dialog_message_more_func)
        dialog.findViewById<TextView>(R.id.tv_clear_history).setOnClickListener { onMoreFuncItemClick(this, it) }
        dialog.show()
    }

    companion object {
        /** Closes the menu. */
        @JvmStatic
        fun onMoreFuncClick(dialog: MessageMoreFuncDialog, view: View) {
            dialog.dialog?.dismiss()
        }

        /** An option: the menu closes and the option goes to its listener. */
        @JvmStatic
        fun onMoreFuncItemClick(dialog: MessageMoreFuncDialog, view: View) {
            // The menu is dismissed before the listener runs, so a listener that opens another
            // dialog does not find this menu still showing.
            dialog.dialog?.dismiss()
            dialog.listener?.onOptionClick(view)
        }
    }
}
