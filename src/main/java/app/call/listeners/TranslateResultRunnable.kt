/*
 * When run, hands a translated text, which may be null, for the message at position to the
 * adapter's translateResult.
 */
package app.call.listeners

import com.cb.chat.adapter.ChattingAdapter
import model.ChatMessage

class TranslateResultRunnable(
    val adapter: ChattingAdapter,
    val text: String?,
    val position: Int,
    val message: ChatMessage
) : Runnable {
    override fun run() {
        adapter.translateResult(text, position, message)
    }
}
