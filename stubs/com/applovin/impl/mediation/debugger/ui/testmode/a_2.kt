package com.applovin.impl.mediation.debugger.ui.testmode

import android.view.View

/** Stand-in for an internal AppLovin debugger screen (the ad service is not rebuilt): the click member the app's dispatch tables call. */
class a_2 {
    companion object {
        @JvmStatic
        fun c(screen: a_2, view: View?) {}
    }
}
