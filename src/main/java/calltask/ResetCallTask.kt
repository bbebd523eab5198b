package calltask

import com.cb.videocall.CommonCallManager

/** Kind 0: the call screen is gone (the call went on in the bubble); the manager drops it. */
class ResetCallTask(private val kind: Int) : Runnable {
    override fun run() {
        CommonCallManager.getInstance().callActivity = null
    }
}
