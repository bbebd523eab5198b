package calltask

import com.cb.videocall.CommonCallManager

/** The call page is up: an incoming call rings. */
class ShowCallPageTask : Runnable {
    override fun run() {
        CommonCallManager.getInstance().startRing()
    }
}
