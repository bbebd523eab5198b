package calltask

import com.cb.videocall.CommonCallManager

/** Kind 6: the call with this id ended; its screen closes, opening the end page when the end asked for it. */
class CallFinishTask(private val callId: String?, private val kind: Int) : Runnable {
    override fun run() {
        val manager = CommonCallManager.getInstance()
        manager.callView?.callFinish(manager.showsFinishPage(), false)
        manager.callActivity = null
    }
}
