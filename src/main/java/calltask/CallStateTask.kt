package calltask

import com.cb.call.CallManager
import com.cb.videocall.CallMiniHelper

/** Kind 0: a call in the bubble ended; the bubble shows the hung-up mark. */
class CallStateTask(private val state: Int, private val kind: Int) : Runnable {
    override fun run() {
        if (state == CallManager.STATE_IDLE && CallMiniHelper.miniCallActive) {
            CallMiniHelper.miniCallActive = false
            CallMiniHelper.callStatusData.value.value = true
        }
    }
}
