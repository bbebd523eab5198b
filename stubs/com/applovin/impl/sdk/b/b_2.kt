package com.applovin.impl.sdk.b

/** Stand-in for an AppLovin SDK internal (the ad service is not rebuilt): the member the app's dispatch tables call. */
class b_2 {
    companion object {
        @JvmStatic
        fun f(task: b_2) {}
    }
}
