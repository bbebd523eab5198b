package com.vungle.ads

import analytics.AnalyticsRequest
import android.view.View

// Stand-ins for the Vungle (Liftoff) ad SDK (the ad service is not rebuilt), with only the members
// the app's dispatch tables call; they load, show and send nothing.

/** An ad error: its code and message. */
class VungleError(val code: Int, message: String?) : Exception(message)

/** A native ad. */
class NativeAd {
    class b {
        companion object {
            @JvmStatic
            fun c(ad: NativeAd) {}
        }
    }

    companion object {
        @JvmStatic
        fun c(ad: NativeAd, view: View?) {}
    }
}

/** The SDK's analytics: sends nothing. */
object AnalyticsClient {
    @JvmStatic
    fun c(request: AnalyticsRequest) {}
}
