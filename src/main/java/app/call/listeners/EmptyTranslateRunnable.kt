/*
 * When run, reports an empty translation for the message at position back to the adapter.
 */
package app.call.listeners

import com.cb.chat.adapter.ChattingAdapter
import model.ChatMessage

class EmptyTranslateRunnable(
    val position: Int,
    val adapter: ChattingAdapter,
    val message: ChatMessage
) : Runnable {
    override fun run() {
        adapter.translateResult("", position, message)
    }
}
