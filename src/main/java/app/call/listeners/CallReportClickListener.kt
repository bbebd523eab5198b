package app.call.listeners

import android.view.View
import com.cb.router.provider.AccountServiceProvider
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity

/** Kind 15: the call's report button reports the host (the keyboard closes first). */
class CallReportClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val holder = target as CallActivity.CallingHolder
        holder.hideKeyboard()
        AccountServiceProvider.showPreReportDia(holder.callActivity, 1, CommonCallManager.getInstance().anchorId)
    }
}
