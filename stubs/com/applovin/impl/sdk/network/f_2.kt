package com.applovin.impl.sdk.network

/** Stand-in for an AppLovin network internal (the ad service is not rebuilt): the member the app's dispatch tables call; it sends nothing. */
class f_2 {
    companion object {
        @JvmStatic
        fun e(request: f_2) {}
    }
}
