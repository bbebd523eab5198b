package androidx.constraintlayout.helper.widget

import android.view.View
import com.cb.videocall.activity.CallActivity

/** Kind 7: the call's keyboard closed: the input box goes and the button row comes back. */
class a_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val holder = target as CallActivity.CallingHolder
        holder.binding?.llMessageBox?.visibility = View.GONE
        holder.binding?.llBtnBottom?.visibility = View.VISIBLE
    }
}
