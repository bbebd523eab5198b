package com.applovin.impl.mediation.debugger.ui.a

import android.view.View

/** Stand-in for an internal AppLovin debugger screen (the ad service is not rebuilt): the click member the app's dispatch tables call. */
class e_2 {
    companion object {
        @JvmStatic
        fun b(screen: e_2, view: View?) {}
    }
}
