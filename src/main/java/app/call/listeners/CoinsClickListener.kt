/*
 * Routes a click to one of five actions chosen by the integer type given at construction. Types 0
 * to 3 cast target and extra to the classes each branch expects and pass them, with the clicked
 * view, to a static handler. Any other type reads target as a CallActivity and extra as a
 * MakeCallHolder. While that activity is enabled, it asks the user to confirm hanging up the
 * outgoing call. A target or extra of the wrong class for its type fails with ClassCastException
 * only when the click happens.
 */
package app.call.listeners

import android.os.Bundle
import android.view.View
import com.cb.basics.AppAlertDialog
import com.cb.videocall.R

class CoinsClickListener(
    private val type: Int,
    private val target: Any,
    private val extra: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                com.cb.chat.adapter.ChattingAdapter.onCoinsClick(
                    target as com.cb.rtm.im.entity.custom.CoinsMessage, extra as com.cb.chat.adapter.ChattingAdapter, v
                )
            }
            1 -> {
                com.cb.chat.adapter.HistoryRecordAdapter.onCoinsRecordClick(
                    target as com.cb.chat.adapter.HistoryRecordAdapter,
                    extra as com.net.httpworker.entity.HistoryRecord, v
                )

            }
            2 -> {
                com.cb.chat.dialog.SendSuperLikeDialog.onSuperLikeClick(
                    target as android.animation.ValueAnimator,
                    extra as com.cb.chat.dialog.SendSuperLikeDialog, v
                )
            }
            3 -> {
                com.cb.storeui.dialog.Package20301Dialog.onPackageClick(
                    target as android.animation.ValueAnimator,
                    extra as com.cb.storeui.dialog.Package20301Dialog, v
                )
            }
            else->{
                val activity = target as com.cb.videocall.activity.CallActivity
                val holder = extra as com.cb.videocall.activity.CallActivity.MakeCallHolder
                // Enablement is read from target, but the confirm action below goes through
                // holder.callActivity, which the inner name activity refers to from the next line
                // on.
                if (activity.isEnable) {
                    val context = v.context
                    val hangUp = context.getString(R.string.hang_up)
                    val hangUpTip = context.getString(R.string.hang_up_tip)
                    val activity = holder.callActivity
                    AppAlertDialog().apply {
                        // Runs when the dialog button is pressed; if the presenter is null the
                        // click ends with no hang-up request.
                        setOnButtonClickListener {
                            activity.presenter?.HangupOutCall()
                        }
                        // The hang-up tip becomes the message and the hang-up label the confirm
                        // text; showDialog receives this bundle together with the view's context.
                        Bundle().apply {
                            putString("message", hangUpTip)
                            putString("cancelText", "")
                            putString("confirmText", hangUp)
                        }.let {
                            showDialog(context, it)
                        }
                    }
                }
            }
        }
    }
}
