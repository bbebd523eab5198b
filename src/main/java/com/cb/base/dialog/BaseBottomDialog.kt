package com.cb.base.dialog

import android.view.Gravity

/** A dialog at the bottom of the screen, across its whole width unless the subclass says otherwise. */
abstract class BaseBottomDialog : BaseCenterDialog() {
    override val gravity: Int = Gravity.BOTTOM

    override fun setDialogWidthRate(): Float = -1f
}
