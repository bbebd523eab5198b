package com.cb.storeui.dialog

import com.cb.storeui.databinding.DialogFirstChargeBinding
import com.library.common.ext.hide
import com.ui.view.TickListener

/** Hides the first-charge popup's countdown row once the promotion's time is up. */
class CountDownTickListener(private val binding: DialogFirstChargeBinding) : TickListener {
    override fun onTick(time: Long) {
        if (time <= 0) binding.llCountDown.hide()
    }
}
