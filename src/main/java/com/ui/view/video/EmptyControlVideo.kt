package com.ui.view.video

import android.content.Context
import android.util.AttributeSet

/** A video player with no controls of its own: the screens around it give the buttons. */
class EmptyControlVideo : PopularHomeVideo {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /** Caches the set-up video ahead of play: does nothing, as the player fetches nothing. */
    fun prepareVideoCache() {
    }

    /** Told when the video is prepared, starts and completes. */
    interface PlayerListener {
        fun onPrepared(videoPlayer: EmptyControlVideo)
        fun onVideoStart(videoPlayer: EmptyControlVideo)
        fun onCompletion(videoPlayer: EmptyControlVideo)
    }

    private var playerListener: PlayerListener? = null

    fun setPlayerListener(listener: PlayerListener?) {
        playerListener = listener
    }
}
