/*
 * Reads the liking host from the data extra as JSON and shows its name and avatar. It then wires
 * three buttons through the companion handlers: back, the host's profile through ARouter, and the
 * full like list in LikeMeActivity.
 */
package com.cb.chat.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.chat.R
import com.google.gson.Gson
import com.net.httpworker.entity.anchor.LikeMeAnchor
import image.ImageLoader

/**
 * The "someone likes you" page that the long connection's push 3001 opens (action
 * `com.cb.chat.wholike`, extra `data`: the host that liked the account): back, the host's profile,
 * and the whole like list.
 */
class WhoLikeMeActivity : AppCompatActivity() {
    /**
     * Null when the extra is missing or does not parse. In that case the name and avatar receive
     * null, and the profile tap does nothing.
     */
    var anchor: LikeMeAnchor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_who_like_me)
        // runCatching turns malformed JSON into null instead of letting the parse exception escape
        // onCreate.
        anchor = intent.getStringExtra("data")?.let { runCatching { Gson().fromJson(it, LikeMeAnchor::class.java) }.getOrNull() }
        findViewById<TextView>(R.id.name_tv).text = anchor?.nickname
        val avatar = findViewById<ImageView>(R.id.avatar_img)
        ImageLoader.load(this, anchor?.avatar, avatar, R.drawable.img_rect_default_avatar)
        findViewById<View>(R.id.back_btn).setOnClickListener { onBackClick(this, it) }
        avatar.setOnClickListener { onAnchorClick(this, it) }
        findViewById<View>(R.id.see_btn).setOnClickListener { onWhoLikeMeClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: WhoLikeMeActivity, view: View?) {
            activity.finish()
        }

        /** The host's profile. */
        @JvmStatic
        fun onAnchorClick(activity: WhoLikeMeActivity, view: View?) {
            // The profile route needs the host's id, so nothing opens without a parsed host.
            val anchor = activity.anchor ?: return
            ARouter.getInstance().build("/home/anchor/activity")
                .withInt("anchorId", anchor.id)
                .withString("source", "who_like_me")
                .withBoolean("isFromChatting", false)
                .navigation(activity)
        }

        /** Every host that liked the account. */
        @JvmStatic
        fun onWhoLikeMeClick(activity: WhoLikeMeActivity, view: View?) {
            // Opens the full list and closes this page, so going back from the list does not
            // return here.
            activity.startActivity(Intent(activity, LikeMeActivity::class.java))
            activity.finish()
        }
    }
}
