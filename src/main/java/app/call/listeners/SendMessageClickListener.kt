/*
 * Sends message clicks by kind: 0 for game messages, 1 for chat messages, 2 for like-me anchors,
 * and any other kind sends the in-call text input. The second constructor fixes kind at 1. It
 * stores the message in holder and the adapter in activity, the same slots the kind-1 branch casts
 * them back from.
 */
package app.call.listeners

import android.view.View
import com.cb.chat.adapter.ChattingAdapter
import com.cb.chat.adapter.LikeMeAdapter
import com.cb.rtm.im.entity.custom.GameMessage
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.cb.videocall.activity.CallActivity.CallingHolder
import com.net.httpworker.entity.anchor.LikeMeAnchor
import model.ChatMessage

class SendMessageClickListener : View.OnClickListener {
    val kind: Int
    val holder: Any?
    val activity: Any?

    constructor(kind: Int, holder: Any?, activity: Any?) {
        this.kind = kind
        this.holder = holder
        this.activity = activity
    }

    constructor(adapter: ChattingAdapter, message: ChatMessage) {
        kind = 1
        holder = message
        activity = adapter
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> ChattingAdapter.onGameMessageClick(holder as GameMessage, activity as ChattingAdapter, view)
            1 -> ChattingAdapter.onMessageClick(activity as ChattingAdapter, holder as ChatMessage, view)
            // For kind 2 the field names do not match their contents: holder carries the
            // LikeMeAdapter and activity carries the LikeMeAnchor.
            2 -> LikeMeAdapter.onAnchorClick(holder as LikeMeAdapter, activity as LikeMeAnchor, view)
            else -> {
                val holder = this.holder as CallingHolder
                val activity = this.activity as CallActivity
                // This is null when the binding or input view is missing, and it is passed to
                // sendTextMessage unchanged.
                var message: String? =
                    holder.binding?.etMessageInput?.text?.toString()
                val callPresenter = activity.presenter
                // With no presenter nothing is sent, but the input is still cleared below.
                if (callPresenter != null) {
                    callPresenter.sendTextMessage(
                        message,
                        CommonCallManager.getInstance().getAnchorId()
                    )
                }
                holder.binding?.etMessageInput?.setText("")
            }
        }
    }
}
