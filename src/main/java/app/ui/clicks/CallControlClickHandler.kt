/*
 * Turns one listener class into many click targets: the constructor pairs an owner object with an
 * integer selector. On a click, the owner is cast to the type that the selector expects and
 * passed, with the clicked view, to that type's static handler. Selectors 0 to 11 forward to
 * screens and dialogs. Every other value is the in-call microphone toggle, which mutes or unmutes
 * the local audio through RtcManager and flips the button's activated state.
 */
package app.ui.clicks

import android.util.Log
import android.view.View
import com.cb.chat.dialog.MessageMoreFuncDialog
import com.cb.chat.ui.FriendLogActivity
import com.cb.chat.ui.WhoLikeMeActivity
import com.cb.homeui.FeedParentFragment
import com.cb.main.MainActivity
import com.cb.mineui.MineFragment
import com.cb.mineui.activity.ExchangeActivity
import com.cb.mineui.activity.PhoneBindingActivity
import com.cb.rtc.RtcManager
import com.cb.storeui.dialog.Charge8302Dialog
import com.cb.storeui.dialog.LikeMe9008Dialog
import com.cb.storeui.dialog.SayHiDialog
import com.cb.storeui.dialog.VipChargeWillingnessDialog
import com.cb.videocall.activity.CallActivity

/** Routes a click on [target] to the handler picked by [selector]. */
class CallControlClickHandler(
    val target: Any,
    val selector: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A target whose runtime type does not match the selector's cast throws ClassCastException
        // rather than being ignored.
        when (selector) {
            0 -> MessageMoreFuncDialog.onMoreFuncClick(target as MessageMoreFuncDialog, view)
            1 -> FriendLogActivity.onFriendLogClick(target as FriendLogActivity, view)
            2 -> WhoLikeMeActivity.onWhoLikeMeClick(target as WhoLikeMeActivity, view)
            3 -> FeedParentFragment.onOpenDrawerClick(target as FeedParentFragment, view)
            4 -> MainActivity.onMessageTabClick(target as MainActivity, view)
            5 -> MineFragment.openSettings(target as MineFragment, view)
            6 -> ExchangeActivity.onExchangeClick(target as ExchangeActivity, view)
            7 -> PhoneBindingActivity.onChangeClick(target as PhoneBindingActivity, view)
            8 -> Charge8302Dialog.handleCloseClick(target as Charge8302Dialog, view)
            9 -> LikeMe9008Dialog.onCloseClick(target as LikeMe9008Dialog, view)
            10 -> SayHiDialog.onSayHiClick(target as SayHiDialog, view)
            11 -> VipChargeWillingnessDialog.onWillingnessClick(target as VipChargeWillingnessDialog, view)
            else -> {
                val callHolder = target as CallActivity.CallingHolder
                // A missing binding returns before any mute call, so neither the audio nor the
                // button changes.
                val flMike = callHolder.binding?.flMike ?: return
                // An activated mike button means the local audio is currently live
                val activated = flMike.isActivated
                val rtcManager = RtcManager.getInstance()
                // The mute flag equals the state before the click: if activated is true, the
                // stream is muted and the button ends up inactive. If it is false, the stream is
                // unmuted.
                if (rtcManager.initialized) {
                    rtcManager.rtcEngine?.muteLocalAudioStream(activated)
                } else {
                    // With no initialised manager nothing reaches the engine, yet the button state
                    // below is still flipped.
                    Log.e("[ RtcManager ]", "RtcManager not init")
                }
                callHolder.binding?.flMike?.isActivated = !activated
            }
        }
    }
}
