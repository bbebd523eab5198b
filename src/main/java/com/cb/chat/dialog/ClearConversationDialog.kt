package com.cb.chat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.cb.chat.R
import com.cb.chat.databinding.DialogMessageClearHistoryBinding
import com.library.common.user.StatusManager

/**
 * Asks before the conversations older than seven days are cleared; its check row turns the
 * clearing on every leave of the list (pref auto_clear_conversation) on or off.
 */
class ClearConversationDialog {
    private var confirm: (() -> Unit)? = null

    fun setConfirm(confirm: () -> Unit) {
        this.confirm = confirm
    }

    fun showDialog(context: Context?, args: Bundle?) {
        context ?: return
        val dialog = Dialog(context)
        val binding = DialogMessageClearHistoryBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        val prefs = StatusManager.getInstance().prefs
        binding.ivCheck.isSelected = prefs.getBoolean(AUTO_CLEAR, false)
        binding.llAutoClearConversation.setOnClickListener {
            binding.ivCheck.isSelected = !binding.ivCheck.isSelected
            prefs.putBoolean(AUTO_CLEAR, binding.ivCheck.isSelected)
        }
        binding.closeBtn.setOnClickListener { dialog.dismiss() }
        binding.confirmBtn.setOnClickListener {
            confirm?.invoke()
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        const val AUTO_CLEAR = "auto_clear_conversation"
    }
}
