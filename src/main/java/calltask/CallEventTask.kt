package calltask

import com.cb.call.CallManager
import events.CallEvent
import org.greenrobot.eventbus.EventBus

/** Kind 6: a call event by name (such as "accept_call_failed") goes to the call screen. */
class CallEventTask(private val kind: Int, private val name: String?, private val manager: CallManager) : Runnable {
    override fun run() {
        EventBus.getDefault().post(CallEvent(name ?: ""))
    }
}
