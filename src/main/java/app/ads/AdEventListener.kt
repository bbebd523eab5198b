/*
 * Callbacks for each stage of an ad's life, from loading or load failure through impression,
 * completion, state changes and clicks.
 */
package app.ads

import app.ad.callback.AdInfo

interface AdEventListener {
    fun onAdLoaded(adInfo: AdInfo?)
    fun onAdFailedToLoad(adInfo: AdInfo?)
    fun onAdImpression()
    fun onAdPrepared(adInfo: AdInfo?)
    fun onAdComplete()
    fun onAdStateChanged(adInfo: AdInfo?)
    fun onAdClick()
}
