package com.applovin.impl.adview.activity.b

import com.applovin.impl.adview.n_2

/** Stand-in for an AppLovin ad-activity internal (the ad service is not rebuilt): runs the task it is handed for an ad view. */
object a_2 {
    @JvmStatic
    fun d(view: n_2?, task: Runnable) = task.run()
}
