package camera

import android.util.Log
import android.view.View
import com.cb.rtc.RtcManager

/** Kind 1: the call's switch button turns the engine to the other camera. */
class SwitchCameraClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val rtcManager = RtcManager.getInstance()
        if (rtcManager.isInit) {
            rtcManager.rtcEngine?.switchCamera()
        } else {
            Log.e("[ RtcManager ]", "RtcManager not init")
        }
    }
}
