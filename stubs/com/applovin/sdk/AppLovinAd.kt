package com.applovin.sdk

// Stand-in for the AppLovin SDK's public ad types (the ad service is not rebuilt): an ad and the
// listener its display reports to, with the members the app's dispatch tables reach.

/** A loaded ad. */
interface AppLovinAd

/** Hears an ad shown, or its display failing. */
interface AppLovinAdDisplayListener {
    fun adDisplayed(ad: AppLovinAd?)

    fun adDisplayFailed(message: String?)
}
