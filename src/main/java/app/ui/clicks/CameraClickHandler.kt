/*
 * Dispatches clicks for adapters, dialogs and the in-call screen through one listener. The
 * selector picks the case, and target and extra are cast to the types that case expects. Selectors
 * 0 to 2 forward to static handlers. Any other value is the camera toggle: it flips the view's
 * selected state, stops or restarts local video through RtcManager, trims or sets up the local
 * preview, and sends the peer a toast message while the call is connected.
 */
package app.ui.clicks

import android.util.Log
import android.view.View
import android.widget.TextView
import com.cb.call.CallManager
import com.cb.chat.dialog.IntimacyExplainDialog
import com.cb.giftkit.GiftDialog
import com.cb.homeui.adapter.RankHeaderAdapter
import com.cb.rtc.RtcManager
import com.cb.videocall.CommonCallManager
import com.cb.videocall.R
import com.cb.videocall.activity.CallActivity
import com.net.httpworker.entity.IntimacyExplain
import com.net.httpworker.entity.RankData

/** Routes a click on [target] (with [extra]) to the handler picked by [selector]. */
class CameraClickHandler(
    val selector: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (selector) {
            0 -> IntimacyExplainDialog.IntimacyExplainAdapter.onExplainClick(
                target as IntimacyExplainDialog.IntimacyExplainAdapter,
                extra as IntimacyExplain,
                view,
            )

            1 -> GiftDialog.onReduceButtonClick(target as GiftDialog, extra as TextView, view)
            2 -> RankHeaderAdapter.onRankHeaderClick(target as RankHeaderAdapter, extra as RankData, view)
            else -> {
                val callHolder = target as CallActivity.CallingHolder
                val activity = extra as CallActivity
                val userId = CommonCallManager.getInstance().peerUid()
                // The flip happens first, so every check below reads the new state: selected means
                // the camera has just been turned off.
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    val rtcManager = RtcManager.getInstance()
                    if (rtcManager.initialized) {
                        rtcManager.rtcEngine?.muteLocalVideoStream(true)
                    } else {
                        Log.e("[ RtcManager ]", "RtcManager not init")
                    }
                    // Returning here also skips the peer toast at the end.
                    if (callHolder.binding?.localViewLayout == null) return
                    // With three or more children, the view at index 0 is removed; with two or
                    // fewer, the layout is left as is.
                    if (callHolder.binding?.localViewLayout?.childCount!! > 2) {
                        callHolder.binding?.localViewLayout?.removeViewAt(0)
                    }
                } else {
                    val manager: CallManager = CommonCallManager.getInstance()
                    val rtcManager = RtcManager.getInstance()
                    if (rtcManager.initialized) {
                        rtcManager.rtcEngine?.muteLocalVideoStream(false)
                    } else {
                        Log.e("[ RtcManager ]", "RtcManager not init")
                    }
                    // The local uid comes from the caller or callee side depending on this user's
                    // role; the !! below throws if it is null.
                    val localUid = if (manager.isCaller()) manager.callerUid() else manager.calleeUid()
                    manager.callSession?.setupLocalView(localUid?.toInt()!!)
                }
                val msg = if (view.isSelected) {
                    R.string.user_close_camera
                } else {
                    R.string.user_open_camera
                }
                // The message goes to the peer uid read before the toggle, and only while the call
                // is connected.
                if (CommonCallManager.getInstance().isConnected()) {
                    activity.presenter?.sendToastMessageText(activity.getString(msg), userId)
                }
            }
        }
    }
}
