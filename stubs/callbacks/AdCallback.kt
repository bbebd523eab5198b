package callbacks

/** Stand-in for an obfuscated ad SDK event callback (the ad service is not rebuilt): hears an ad event. */
interface AdCallback {
    fun onAdEvent() {}

    object Events {
        @JvmStatic
        fun fire(callback: AdCallback) = callback.onAdEvent()
    }
}
