package calltask

import com.cb.videocall.CommonCallManager

/** Kind 0: the call is connected; its timer starts from 0. */
class CallConnectedTask(private val kind: Int) : Runnable {
    override fun run() {
        val manager = CommonCallManager.getInstance()
        manager.callView?.updateCallDuration(0, false, 0)
        manager.startCallTimer()
    }
}
