/*
 * Shows a single button as its whole content. Tapping it passes the activity to onFriendLogClick,
 * which opens the intimacy explanation dialog.
 */
package com.cb.chat.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.cb.chat.R
import com.cb.chat.dialog.IntimacyExplainDialog

/** A friend's intimacy log: its button explains intimacy (IntimacyExplainDialog). */
class FriendLogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The button is the content view itself, so it fills the window.
        setContentView(Button(this).apply {
            setText(R.string.friend_log_title)
            setOnClickListener { onFriendLogClick(this@FriendLogActivity, it) }
        })
    }

    companion object {
        @JvmStatic
        fun onFriendLogClick(activity: FriendLogActivity, view: View?) = IntimacyExplainDialog().showDialog(activity, null)

        /** Back. */
        @JvmStatic
        fun handleViewClick(activity: FriendLogActivity, view: View?) = activity.finish()
    }
}
