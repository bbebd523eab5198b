/*
 * Loads the user info, takes the user's id as the invite code and shows it, and the copy and share
 * buttons use that code. Until the info arrives, or if it carries no id, code stays empty and both
 * buttons do nothing. The click handlers are statics in the companion that take the activity and
 * read its private code field.
 */
package com.cb.mineui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cb.http.model.UserModel
import com.cb.mineui.R
import com.net.httpworker.entity.UserData

/** The account's invite code (its id, which another account binds), to copy or share. */
class InvitedActivity : AppCompatActivity() {
    /**
     * Empty means not loaded yet, which the copy and share handlers test for.
     */
    private var code = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invited)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.invite_title)
        findViewById<View>(R.id.ivBack).setOnClickListener { onBackClick(this, it) }
        findViewById<View>(R.id.btnCopy).setOnClickListener { onCopyClick(this, it) }
        findViewById<View>(R.id.btnShare).setOnClickListener { onShareClick(this, it) }
        UserModel(lifecycle).loadUserInfo(object : UserModel.UserDataCallback {
            override fun onResult(result: Any?) {
                // Returns early when the result is not UserData or has no user or id, leaving the
                // code empty and the invite text as laid out.
                val id = (result as? UserData)?.user?.id ?: return
                code = id.toString()
                findViewById<TextView>(R.id.tvInviteCode).text = getString(R.string.invite_code, code)
            }
        })
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: InvitedActivity, view: View?) = activity.finish()

        /** Copies the code. */
        @JvmStatic
        fun onCopyClick(activity: InvitedActivity, view: View?) {
            if (activity.code.isEmpty()) return
            val clipboard = activity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // "invite_code" is only the clip's label; the copied text is activity.code.
            clipboard.setPrimaryClip(ClipData.newPlainText("invite_code", activity.code))
            Toast.makeText(activity, R.string.copied, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun onShareClick(activity: InvitedActivity, view: View?) {
            if (activity.code.isEmpty()) return
            // ACTION_SEND with text/plain lets any app that accepts plain text receive the
            // invite_share_text message. The chooser asks the user to pick one every time, with
            // invite_share as its title.
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.invite_share_text, activity.code))
            activity.startActivity(Intent.createChooser(share, activity.getString(R.string.invite_share)))
        }
    }
}
