package com.applovin.impl.sdk.a

/** Stand-in for an AppLovin SDK internal (the ad service is not rebuilt): the members the app's dispatch tables call. */
class g_2 {
    companion object {
        @JvmStatic
        fun n(task: g_2) {}

        @JvmStatic
        fun o(task: g_2) {}
    }
}
