package com.cb.chat.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cb.chat.R

/** The recommended videos page; no call of this build lists them, so it shows its title and close. */
class VideoRecommendActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_recommend)
        findViewById<View>(R.id.tv_close).setOnClickListener { onCloseClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onCloseClick(activity: VideoRecommendActivity, view: View?) = activity.finish()
    }
}
