package callbacks

/** Stand-in for an ad SDK event callback (not served; the ad service is not rebuilt): hears an ad event. */
interface AdCallback {
    fun onAdEvent() {}

    object Events {
        @JvmStatic
        fun fire(callback: AdCallback) = callback.onAdEvent()
    }
}
