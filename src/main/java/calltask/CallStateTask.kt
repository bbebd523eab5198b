package calltask

import com.cb.call.CallManager
import com.cb.videocall.CallMiniHelper
import com.library.common.handler.ThreadPool

/**
 * Kind 0: a call in the bubble ended; the bubble shows the hung-up mark. Kind 1, a second later: the
 * bubble is no longer asked for, so the next call's service shows none until that call is minimised.
 */
class CallStateTask(private val state: Int, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            if (!CallMiniHelper.miniCallActive) CallMiniHelper.getShowSuspendViewData().value = false
        } else if (state == CallManager.STATE_IDLE && CallMiniHelper.miniCallActive) {
            CallMiniHelper.miniCallActive = false
            CallMiniHelper.callStatusData.value.value = true
            ThreadPool.postToMainDelayed(1000, CallStateTask(state, 1))
        }
    }
}
