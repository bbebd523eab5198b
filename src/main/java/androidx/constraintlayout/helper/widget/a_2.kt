package androidx.constraintlayout.helper.widget

import com.cb.homeui.dialog.DayBoxDialog

/** Runnables the screens post, by kind. 4: the doubled day box, still shown, spins its turntable. */
class a_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as DayBoxDialog).let { if (it.isAttachedToWindow) it.getDoubleCoin() }
        }
    }
}
