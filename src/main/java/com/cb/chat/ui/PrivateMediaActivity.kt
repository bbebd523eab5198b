package com.cb.chat.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The private photo (type 1) or video (type 2) channel opened from the conversations' header.
 * No call of this build lists the private media, so it shows only its title.
 */
class PrivateMediaActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = if (intent.getIntExtra("type", 1) == 1) "Private photos" else "Private videos"
        setContentView(TextView(this).apply { text = title })
    }

    companion object {
        /** Back: the screen the view is on closes. */
        @JvmStatic
        fun handleViewClick(view: View) {
            (view.context as? Activity)?.finish()
        }

        /** A private item: the chat with its sender (the view's tag) opens. */
        @JvmStatic
        fun onPrivateMediaClick(activity: PrivateMediaActivity, view: View) {
            ChattingActivity.start(activity, view.tag?.toString() ?: return)
        }
    }
}
