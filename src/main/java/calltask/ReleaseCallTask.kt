package calltask

import app.picker.AppContextHolder
import com.cb.router.provider.CallingServiceProvider
import com.cb.rtc.RtcManager

/** Kind 0: the call is over; the engine leaves the channel and the call's service stops. */
class ReleaseCallTask(private val kind: Int) : Runnable {
    override fun run() {
        RtcManager.getInstance().release()
        CallingServiceProvider.stopCallService(AppContextHolder.context)
    }
}
