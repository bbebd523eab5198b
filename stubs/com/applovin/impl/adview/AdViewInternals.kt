package com.applovin.impl.adview

import android.content.Context
import android.webkit.WebView
import com.applovin.sdk.AppLovinAd

// Stand-ins for AppLovin ad-view internals (the ad service is not rebuilt), with only
// the members the app's dispatch tables call; they show nothing.

/** The ad view's controller: keeps the ad it was handed. */
class q_2 {
    var ad: AppLovinAd? = null

    companion object {
        @JvmStatic
        fun e(controller: q_2, ad: AppLovinAd?) {
            controller.ad = ad
        }

        @JvmStatic
        fun f(controller: q_2?, context: Context?) {}
    }
}

/** An ad view. */
class n_2

/** Ad web view helpers. */
object b_2 {
    @JvmStatic
    fun m(webView: WebView?) {}
}
