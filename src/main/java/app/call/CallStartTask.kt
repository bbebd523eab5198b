/*
 * Runs a step chosen by action: 0 resumes a call on the shared call manager by starting the call
 * view, joining the channel with this side's uid and tracking a connect event; any other value
 * calls l3_2.y().
 */
package app.call

import android.util.Log
import com.cb.rtc.RtcManager
import com.cb.videocall.CommonCallManager
import com.inmobi.media.l3_2

class CallStartTask(val action: Int) : Runnable {
    override fun run() {
        when(action){
            0-> {
                var manager = CommonCallManager.getInstance()
                manager.apply {
                    Log.d("[ CallManager ]", "resumeTwoStartCall: ")
                    callView?.startCall()
                    (if (isCaller()) getCallerUid() else getCalleeUid())?.let { uid ->
                        if (callInfo?.skipPreview != false) {
                            // A null call info or a skipPreview of true takes this branch, and
                            // getRemoteUid() must then be non-null because of the !!.
                            joinChannel(uid.toInt())
                            val remoteUid = getRemoteUid()?.toInt()!!
                            callView?.setupRemoteView(remoteUid)
                        } else {
                            // With skipPreview false, the local preview starts before joining, but
                            // only once the RTC engine is initialized.
                            val rtcManager = RtcManager.getInstance()
                            if (rtcManager.initialized) {
                                rtcManager.engine?.startPreview()
                            } else {
                                Log.e("[ RtcManager ]", "RtcManager not init")
                            }
                            joinChannel(uid.toInt())
                        }
                        trackEvent("call_connect")
                    }
                }
            }
            else -> l3_2.y()
        }

    }

}
