/*
 * Builds its content in code: one TextView per entry of the quick-reply string array, stacked
 * vertically, each carrying its own text as its tag. A tap hands the view to onQuickReplyClick,
 * which reads the tag back and sends it through the IM MessageService.
 */
package com.cb.chat.quickreply

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cb.chat.R
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.TextMessage
import com.cb.rtm.im.service.MessageService

/** The quick replies to [peerId]: a tap sends that reply and closes the dialog. */
class QuickReplyDialog(context: Context, val peerId: String?) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.cc_quick_reply_title)
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for (reply in context.resources.getStringArray(R.array.chat_quick_replies)) {
            list.addView(TextView(context).apply {
                text = reply
                tag = reply
                // Padding is in raw pixels, not dp.
                setPadding(32, 24, 32, 24)
                setOnClickListener { onQuickReplyClick(this@QuickReplyDialog, it) }
            })
        }
        setContentView(list)
    }

    companion object {
        /** A reply (the view's tag) goes to the peer; the dialog closes. */
        @JvmStatic
        fun onQuickReplyClick(dialog: QuickReplyDialog, view: View) {
            val text = view.tag as? String
            // A missing or blank tag sends nothing, but the dialog still closes below.
            if (!text.isNullOrBlank()) {
                IMCore.getService(MessageService::class.java).sendMessage(dialog.peerId, TextMessage(text))
            }
            dialog.dismiss()
        }
    }
}
