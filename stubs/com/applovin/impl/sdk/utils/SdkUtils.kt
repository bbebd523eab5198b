package com.applovin.impl.sdk.utils

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener

// Stand-ins for AppLovin SDK internals (the ad service is not rebuilt), with only the
// members the app's dispatch tables call.

/** Hands a display result to the ad's display listener. */
object m_2 {
    @JvmStatic
    fun q(listener: AppLovinAdDisplayListener?, ad: AppLovinAd?) {
        listener?.adDisplayed(ad)
    }

    @JvmStatic
    fun B(listener: AppLovinAdDisplayListener?, message: String?) {
        listener?.adDisplayFailed(message)
    }
}

/** Runs an SDK task. */
class f_2 {
    companion object {
        @JvmStatic
        fun a(owner: f_2?, task: Runnable) = task.run()
    }
}

/** An SDK utility task; its nested holder is what the task is handed. */
class u_2 {
    class a_2

    companion object {
        @JvmStatic
        fun h(holder: a_2?) {}
    }
}
