// Stands in for GSYVideoPlayer's GSYVideoManager (the player library is not served): the mute flag and the
// player that started last.
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class GSYVideoManager {
    private var mute = false

    /** The player that started playing last. */
    var current: StandardGSYVideoPlayer? = null

    fun setNeedMute(mute: Boolean) {
        this.mute = mute
    }

    companion object {
        private val manager = GSYVideoManager()

        @JvmStatic
        fun instance(): GSYVideoManager = manager
    }
}
