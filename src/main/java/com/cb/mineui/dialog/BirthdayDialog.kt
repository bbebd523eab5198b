/*
 * A bottom dialog that preloads its date picker from a yyyy-MM-dd string and, on confirm, hands
 * the picked date back in that same format before closing. showBirthday puts the string in the
 * bundle under "birthday", parseBundle reads it back, and initView uses it.
 */
package com.cb.mineui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cb.base.dialog.BaseBottomDialog
import com.cb.mineui.databinding.DialogBirthdayLayoutBinding

/** Picks a birthday (yyyy-MM-dd) on the date picker; confirm hands it to the listener. */
class BirthdayDialog : BaseBottomDialog() {
    fun interface BirthdayListener {
        fun onBirthday(date: String)
    }

    var listener: BirthdayListener? = null
    private var birthday: String? = null

    override fun parseBundle(bundle: Bundle?) {
        birthday = bundle?.getString("birthday")
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        DialogBirthdayLayoutBinding.inflate(inflater, container, false).root

    override fun initView(view: View?) {
        val binding = DialogBirthdayLayoutBinding.bind(view!!)
        // Anything that does not yield three numbers, such as null or "1990-05", leaves the picker
        // at its own default. "1990-05-07" sets year 1990, month 5 and day 7.
        val parts = birthday?.split("-")?.mapNotNull { it.toIntOrNull() }
        if (parts != null && parts.size == 3) binding.datePicker1.setDate(parts[0], parts[1], parts[2])
        binding.tvCancel.setOnClickListener { dismissDialog() }
        binding.tvConfirm.setOnClickListener {
            val picker = binding.datePicker1
            // Zero-pads the year to four digits and the month and day to two each, so 1990, 5, 7
            // becomes "1990-05-07", the shape parsed above.
            listener?.onBirthday(String.format("%04d-%02d-%02d", picker.year, picker.month, picker.day))
            dismissDialog()
        }
    }

    override fun initData() {
    }

    fun showBirthday(context: Context, birthday: String) {
        showDialog(context, Bundle().apply { putString("birthday", birthday) })
    }
}
