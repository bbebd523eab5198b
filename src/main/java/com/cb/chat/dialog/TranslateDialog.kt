/*
 * Shows a bottom sheet whose check mark mirrors the stored auto_translate preference. initView
 * reads the flag into the check view's selected state, and a tap on the row inverts that state and
 * writes it back, so the view and the preference stay in step. The close text dismisses the sheet
 * through the base dialog.
 */
package com.cb.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseBottomDialog
import com.cb.chat.databinding.DialogTranslateBinding
import com.library.common.user.StatusManager

/** The chat's translation setting: its row turns automatic translation (pref auto_translate) on or off. */
class TranslateDialog : BaseBottomDialog() {
    /**
     * Set only in getRootView; initView leaves the sheet unwired while it is still null.
     */
    private var binding: DialogTranslateBinding? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? =
        DialogTranslateBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun parseBundle(bundle: Bundle?) {}

    override fun initView(view: View?) {
        val binding = binding ?: return
        // A missing preference counts as off.
        binding.ivTranslateCheck.isSelected = StatusManager.getInstance().prefs.getBoolean(AUTO_TRANSLATE, false)
        binding.llAutoTranslate.setOnClickListener { onTranslateClick(binding, this, it) }
        binding.tvTranslateClose.setOnClickListener { onTranslateClick(this, it) }
    }

    override fun initData() {}

    companion object {
        const val AUTO_TRANSLATE = "auto_translate"

        /** The auto-translate row: the setting flips and is kept. */
        @JvmStatic
        fun onTranslateClick(binding: DialogTranslateBinding, dialog: TranslateDialog, view: View) {
            // The check view's current state is the source of truth: a selected mark becomes
            // unselected, and that false is what gets stored.
            val on = !binding.ivTranslateCheck.isSelected
            binding.ivTranslateCheck.isSelected = on
            StatusManager.getInstance().prefs.putBoolean(AUTO_TRANSLATE, on)
        }

        /** Close. */
        @JvmStatic
        fun onTranslateClick(dialog: TranslateDialog, view: View) = dialog.dismissDialog()
    }
}
