package videoplayer

import com.shuyu.gsyvideoplayer.GSYVideoManager

/** The app's one playing video: pauses it while its page is away and resumes it on return. */
class VideoPlayerManager private constructor() {
    /** Whether the pages may drive the playing video; the recommended videos turn it off. */
    var isPlayerEnabled = true
        private set

    fun setPlayerEnabled(enabled: Boolean) {
        isPlayerEnabled = enabled
    }

    /** Whether the videos play without sound (a call's recorded video until its voice is on). */
    var isMuted = false
        private set

    fun setMuted(muted: Boolean) {
        isMuted = muted
    }

    fun pause() {
        GSYVideoManager.instance().current?.onVideoPause()
    }

    fun start() {
        GSYVideoManager.instance().current?.onVideoResume()
    }

    /** Where the playing video is, in milliseconds. */
    fun getCurrentPosition(): Long = GSYVideoManager.instance().current?.currentPositionWhenPlaying ?: 0L

    companion object {
        private val instance = VideoPlayerManager()

        @JvmStatic
        fun getInstance(): VideoPlayerManager = instance
    }
}
