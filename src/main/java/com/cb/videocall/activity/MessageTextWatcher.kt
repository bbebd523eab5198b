package com.cb.videocall.activity

import android.text.Editable
import android.text.TextWatcher

/** The call's message input: send is on only while there is text. */
class MessageTextWatcher(private val holder: CallActivity.CallingHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        holder.binding?.ivMessageSend?.isEnabled = !s.isNullOrBlank()
    }
}
