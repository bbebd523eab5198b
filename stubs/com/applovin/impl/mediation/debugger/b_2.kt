package com.applovin.impl.mediation.debugger

/** Stand-in for AppLovin's mediation debugger (the ad service is not rebuilt): it has no screen to show. */
class b_2 {
    fun showMediationDebugger() {}
}
