// Stands in for GSYVideoManager under an obfuscated name (not served): the mute flag and the
// player that started last.
package fa

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class VideoManager {
    private var mute = false

    /** The player that started playing last. */
    var current: StandardGSYVideoPlayer? = null

    fun setNeedMute(mute: Boolean) {
        this.mute = mute
    }

    companion object {
        private val instance = VideoManager()

        @JvmStatic
        fun getInstance(): VideoManager = instance
    }
}
