/*
 * Handles clicks by type: types 0 to 3 pass a cast target, a cast extra and the view to a static
 * handler in chat or profile code. Any other type sends a like during a call. It plays the like
 * image animation, asks the presenter to like the current anchor and shows a send-like banner with
 * its text. It then runs the banner animation once and hides the banner later. In that branch
 * target is the CallingHolder and extra the CallActivity, the reverse order of the hang-up
 * listeners.
 */
package app.call.listeners

import android.view.View
import android.view.animation.LinearInterpolator
import com.cb.videocall.R

class LikeCallClickListener(
    private val type: Int,
    private val target: Any,
    private val extra: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                com.cb.chat.adapter.LikeMeConversationAdapter.invokeEntryClick(
                    target as com.cb.chat.adapter.LikeMeConversationAdapter,
                    extra as com.cb.chat.adapter.LikeMeHorAdapter, v
                )
            }

            1 -> {
                com.cb.chat.dialog.TranslateDialog.onTranslateClick(
                    target as com.cb.chat.databinding.DialogTranslateBinding,
                    extra as com.cb.chat.dialog.TranslateDialog, v
                )
            }

            2 -> {
                com.cb.mineui.adapter.PhoneAreaCodeAdapter.onAreaCodeClick(
                    target as com.cb.mineui.adapter.PhoneAreaCodeAdapter,
                    extra as com.net.httpworker.entity.account.PhoneAreaCode,
                    v
                )
            }

            3 -> {
                com.cb.mineui.dialog.ReportDialog.onConfirmClicked(
                    target as com.cb.mineui.dialog.ReportDialog,
                    extra as com.cb.mineui.adapter.ReportAdapter, v
                )
            }

            else -> {
                val holder = target as com.cb.videocall.activity.CallActivity.CallingHolder
                val activity = extra as com.cb.videocall.activity.CallActivity
                holder.binding?.likeImg?.playAnimation()
                // The anchor id comes from the CommonCallManager singleton, not the holder; a null
                // presenter skips the like request while the UI still animates.
                activity.presenter?.doAnchorLike(com.cb.videocall.CommonCallManager.instance.getAnchorId())
                holder.binding?.sendLikeLayout?.visibility = View.VISIBLE
                holder.binding?.sendLikeLottieTv?.text =
                    holder.callActivity.getString(R.string.send_you_like)
                holder.sendLikeAnim.value.apply {
                    // Lasts 300 ms at constant speed, and repeatCount 0 means it plays once.
                    duration = 300
                    repeatCount = 0
                    interpolator = LinearInterpolator()
                }.start()
                // Posted on the banner view, so the hide runs 3500 ms after this click on the main
                // thread; each click posts its own hide.
                holder.binding?.sendLikeLayout?.postDelayed({
                    holder.binding?.sendLikeLayout?.visibility = View.GONE
                }, 3500)
            }
        }
    }
}
