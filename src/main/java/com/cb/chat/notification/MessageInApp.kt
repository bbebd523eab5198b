package com.cb.chat.notification

import android.content.Context
import android.widget.FrameLayout
import entity.Conversation

/** The in-app notice of a new message, laid over the screen; it carries the message's conversation. */
class MessageInApp(context: Context) : FrameLayout(context) {
    var conversation: Conversation? = null
}
