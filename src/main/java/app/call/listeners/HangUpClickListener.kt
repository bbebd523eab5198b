/*
 * Dispatches a click by type. Types 0 and 1 cast target to a chat adapter and extra to a
 * pay-activity message or history record, then call a static handler with the view. Any other type
 * treats target as a CallActivity and extra as its CallingHolder. While the activity is enabled,
 * it hides the keyboard and asks for confirmation before calling presenter.hangUp() on the
 * holder's activity. A wrong pairing fails with ClassCastException on click.
 */
package app.call.listeners

import android.os.Bundle
import android.view.View
import com.cb.basics.AppAlertDialog
import com.cb.videocall.R

class HangUpClickListener(
    private val type: Int,
    private val target: Any,
    private val extra: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                com.cb.chat.adapter.ChattingAdapter.onPayActivityClick(
                    target as com.cb.chat.adapter.ChattingAdapter,
                    extra as com.cb.rtm.im.entity.custom.OfficialPayActivityMessage,
                    v
                )
            }
            1 -> {
                com.cb.chat.adapter.HistoryRecordAdapter.onRecordClick(
                    target as com.cb.chat.adapter.HistoryRecordAdapter,
                    extra as com.net.httpworker.entity.HistoryRecord, v
                )
            }
            else -> {
                val activity = target as com.cb.videocall.activity.CallActivity
                val holder = extra as com.cb.videocall.activity.CallActivity.CallingHolder
                if (activity.isEnable) {
                    val context = v.context
                    // The keyboard is hidden before the dialog opens and stays hidden even if the
                    // user then cancels.
                    holder.hideKeyboard()
                    val hangUp = context.getString(R.string.hang_up)
                    val hangUpTip = context.getString(R.string.hang_up_tip)
                    val activity = holder.callActivity
                    AppAlertDialog().apply {
                        // Only the confirm button reaches this; a null presenter makes the confirm
                        // do nothing.
                        setOnButtonClickListener {
                            activity.presenter?.hangUp()
                        }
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
