/*
 * Keeps a call's chat messages, each paired with the uptime at which it was added, and shows their
 * text in plain white TextViews. startDismissMessageTask schedules the dismiss task on a
 * main-looper handler. Each run drops the messages that are at least SHOW_MILLIS old and schedules
 * itself again a second later, until stopDismissMessageTask removes it.
 */
package com.cb.videocall.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.rtm.im.entity.custom.ProgramMessage
import com.cb.rtm.im.entity.custom.TextMessage
import model.ChatMessage

/** The messages of a call over its video: each shows for SHOW_MILLIS, then the dismiss task takes it away. */
class VideoChatAdapter(private val context: Context?) : RecyclerView.Adapter<VideoChatAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Each message is paired with the SystemClock.uptimeMillis value at which add received it, so
     * the list stays ordered oldest first.
     */
    private val messages = ArrayList<Pair<ChatMessage, Long>>()
    private val handler = Handler(Looper.getMainLooper())
    private val dismiss = object : Runnable {
        override fun run() {
            val now = SystemClock.uptimeMillis()
            val before = messages.size
            // For example, a message added at uptime 5000 goes on the first run at or after 15000.
            // With runs one second apart, a message shows for 10 to about 11 seconds.
            messages.removeAll { now - it.second >= SHOW_MILLIS }
            // Only a run that removed something refreshes the whole list.
            if (messages.size != before) notifyDataSetChanged()
            // Reposting keeps the chain alive until removeCallbacks takes it off.
            handler.postDelayed(this, 1000)
        }
    }

    fun add(message: ChatMessage) {
        // The dismiss task changes this list on the main looper, so add must run on the main
        // thread too.
        messages.add(message to SystemClock.uptimeMillis())
        notifyItemInserted(messages.size - 1)
    }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(context ?: parent.context).apply { setTextColor(Color.WHITE) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val content = messages[position].first.content
        // Only TextMessage and ProgramMessage contents carry text. Any other content shows as an
        // empty line.
        holder.text.text = when (content) {
            is TextMessage -> content.message_content
            is ProgramMessage -> content.message_content
            else -> ""
        }
    }

    fun startDismissMessageTask() {
        // Removing first keeps a single chain even when start is called twice.
        handler.removeCallbacks(dismiss)
        handler.postDelayed(dismiss, 1000)
    }

    fun stopDismissMessageTask() {
        handler.removeCallbacks(dismiss)
    }

    companion object {
        const val SHOW_MILLIS = 10_000L

        /** A tap on a message of the list: the list goes on, nothing else. */
        @JvmStatic
        fun onMessageClick(adapter: VideoChatAdapter, view: View?) {
        }
    }
}
