package app.call.listeners

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.cb.chat.adapter.ChattingAdapter
import com.cb.chat.dialog.SendSuperLikeDialog
import com.cb.mineui.adapter.BannerRoundImageAdapter
import com.cb.rtm.im.entity.custom.OfficialNotityMessage
import com.cb.videocall.activity.CallActivity
import com.cb.videocall.activity.CallActivity.CallingHolder
import com.net.httpworker.entity.Banner
import keyboard.CallDialogHelper

/**
 * kind selects the handler, and first and second are cast to that handler's types; passing the
 * wrong types throws ClassCastException on click.
 */
class ChatClickRouter(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> ChattingAdapter.onOfficialNoticeClick(first as OfficialNotityMessage, second as ChattingAdapter, view)
            1 -> SendSuperLikeDialog.onSuperLikeClick(first as ValueAnimator, second as SendSuperLikeDialog, view)
            2 -> BannerRoundImageAdapter.onBannerClick(first as Banner, second as Context, view)
            else -> {
                // Any kind other than 0 to 2 expects a CallingHolder and a CallActivity.
                val holder = first as CallingHolder
                val activity = second as CallActivity
                // An open emoji popup is dismissed before CallDialogHelper handles the click.
                if (holder.emojiPopup.popupWindow.isShowing) {
                    holder.emojiPopup.dismiss()
                }
                CallDialogHelper.handleClick(activity, view)
            }
        }
    }
}
