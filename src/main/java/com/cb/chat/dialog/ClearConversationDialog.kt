package com.cb.chat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.cb.chat.R
import com.cb.chat.databinding.DialogMessageClearHistoryBinding
import com.library.common.user.StatusManager

/**
 * Asks before the conversations older than seven days are cleared; its check row turns the
 * clearing on every leave of the list (pref auto_clear_conversation) on or off.
 */
class ClearConversationDialog {
    private var confirm: (() -> Unit)? = null
    private var dialog: Dialog? = null

    fun setConfirm(confirm: () -> Unit) {
        this.confirm = confirm
    }

    fun showDialog(context: Context?, args: Bundle?) {
        context ?: return
        val dialog = Dialog(context)
        this.dialog = dialog
        // inflated into the window's content frame so that the layout keeps its own width
        val content = dialog.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
        val binding = DialogMessageClearHistoryBinding.inflate(dialog.layoutInflater, content, false)
        dialog.setContentView(binding.root, binding.root.layoutParams)
        val prefs = StatusManager.getInstance().prefs
        binding.ivCheck.isSelected = prefs.getBoolean(AUTO_CLEAR, false)
        binding.llAutoClearConversation.setOnClickListener { handleViewClick(it) }
        binding.closeBtn.setOnClickListener { dialog.dismiss() }
        binding.confirmBtn.setOnClickListener { onClearClick(this, it) }
        dialog.show()
    }

    companion object {
        const val AUTO_CLEAR = "auto_clear_conversation"

        /** The check row: flips its check and the pref with it. */
        @JvmStatic
        fun handleViewClick(view: View) {
            val check = view.findViewById<View>(R.id.iv_check) ?: return
            check.isSelected = !check.isSelected
            StatusManager.getInstance().prefs.putBoolean(AUTO_CLEAR, check.isSelected)
        }

        /** Confirm: the clearing runs and the dialog closes. */
        @JvmStatic
        fun onClearClick(dialog: ClearConversationDialog, view: View?) {
            dialog.confirm?.invoke()
            dialog.dialog?.dismiss()
        }
    }
}
