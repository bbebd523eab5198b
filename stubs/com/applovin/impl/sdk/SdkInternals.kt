package com.applovin.impl.sdk

// Stand-in for an AppLovin SDK internal (the ad service is not rebuilt), with only the
// member the app's dispatch tables call.

/** An SDK task. */
class n_2 {
    companion object {
        @JvmStatic
        fun e(task: n_2) {}
    }
}
