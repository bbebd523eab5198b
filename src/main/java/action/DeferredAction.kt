package action

import android.view.View
import com.cb.homeui.dialog.DayBoxDialog
import com.cb.videocall.activity.CallActivity

/**
 * Runnables the screens post, by kind. 4: the doubled day box, still shown, spins its turntable.
 * 7: the call's keyboard closed: the input box goes and the button row comes back.
 */
class DeferredAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as DayBoxDialog).let { if (it.isAttachedToWindow) it.getDoubleCoin() }
            7 -> {
                val holder = target as CallActivity.CallingHolder
                holder.binding?.llMessageBox?.visibility = View.GONE
                holder.binding?.llBtnBottom?.visibility = View.VISIBLE
            }
        }
    }
}
