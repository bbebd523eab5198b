// Stands in for GSYVideoManager under an obfuscated name (not served): the mute flag.
package fa

class VideoManager {
    private var mute = false

    fun setNeedMute(mute: Boolean) {
        this.mute = mute
    }

    companion object {
        private val instance = VideoManager()

        @JvmStatic
        fun getInstance(): VideoManager = instance
    }
}
