package com.cb.videocall.activity

import android.view.View
import com.ui.view.video.EmptyControlVideo

/** The call's recorded video: the player shows once it starts, over the remote view. */
class PlayerEventListener(private val holder: CallActivity.CallingHolder, private val activity: CallActivity) :
    EmptyControlVideo.PlayerListener {
    override fun onPrepared(videoPlayer: EmptyControlVideo) {}

    override fun onVideoStart(videoPlayer: EmptyControlVideo) {
        holder.binding?.videoPlayer?.visibility = View.VISIBLE
    }

    override fun onCompletion(videoPlayer: EmptyControlVideo) {}
}
