package com.cb.chat.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cb.chat.R
import com.cb.discover.MediaFragment

/** The recommended videos page: the hosts' video feed ([MediaFragment]) under its title and close. */
class VideoRecommendActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_recommend)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fl_videos, MediaFragment()).commit()
        findViewById<View>(R.id.tv_close).setOnClickListener { onCloseClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onCloseClick(activity: VideoRecommendActivity, view: View?) = activity.finish()
    }
}
