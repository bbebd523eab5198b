package com.applovin.impl.mediation.ads

/** Stand-in for AppLovin MAX's full-screen ad (the ad service is not rebuilt): the members the app's dispatch tables call; it shows nothing. */
class MaxFullscreenAdImpl {
    companion object {
        @JvmStatic
        fun b(ad: MaxFullscreenAdImpl, adUnitId: String?) {}

        @JvmStatic
        fun k(ad: MaxFullscreenAdImpl) {}
    }
}
