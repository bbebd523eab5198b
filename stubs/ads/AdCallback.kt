package ads

import com.vungle.ads.VungleError

/** Stand-in for an ad SDK callback (not served; the ad service is not rebuilt): hears an ad start and its errors. */
interface AdCallback {
    fun onAdStart() {}

    fun onAdError(error: VungleError) {}

    object Listener {
        @JvmStatic
        fun notifyError(callback: AdCallback, error: VungleError) = callback.onAdError(error)
    }

    object Dispatcher {
        @JvmStatic
        fun dispatch(callback: AdCallback) = callback.onAdStart()
    }
}
