/*
 * Serves ads through AnyThink's auto-load rewarded-video and interstitial APIs and a splash ad.
 * getAdvertType sorts a placement by its name, and isReady and show both dispatch on that type.
 * showSplash loads the splash and reports visibility and dismissal through the caller's lambdas.
 * buildAdInfo copies an ATAdInfo into the app's AdInfo.
 */
package com.cb.advert

import android.app.Activity
import android.view.ViewGroup
import app.ad.callback.AdInfo
import app.ad.callback.Advert
import app.ad.callback.InterstitialAdListener
import app.ad.callback.RewardVideoAdListener
import app.listener.AdCallbackAdapter
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.cb.advert.db.AdvertType

/** The ad service on AnyThink (TopOn): rewarded video, interstitial and splash placements. */
class AdvertImpl : Advert {
    /**
     * Index 0 is rewarded video, 1 interstitial and 2 splash; getPlacementId, getAdvertType and
     * showSplash depend on this order.
     */
    private val placementIds = listOf("reward_video", "interstitial", "splash")

    /**
     * An out-of-range index, such as 3 or -1, gives null instead of throwing.
     */
    override fun getPlacementId(index: Int): String? = placementIds.getOrNull(index)

    /**
     * Every name but the first counts as interstitial, so "splash", an empty id and unknown ids
     * all take the interstitial path.
     */
    override fun getAdvertType(placementId: String): AdvertType =
        if (placementId == placementIds[0]) AdvertType.REWARD_VIDEO else AdvertType.INTERSTITIAL

    /**
     * A null id is typed as interstitial through the empty string, but the SDK still receives the
     * null.
     */
    override fun isReady(placementId: String?): Boolean = when (getAdvertType(placementId ?: "")) {
        AdvertType.REWARD_VIDEO -> ATRewardVideoAutoAd.isAdReady(placementId)
        AdvertType.INTERSTITIAL -> ATInterstitialAutoAd.isAdReady(placementId)
    }

    override fun show(activity: Activity, placementId: String?, callback: AdCallbackAdapter?) {
        when (getAdvertType(placementId ?: "")) {
            AdvertType.REWARD_VIDEO -> ATRewardVideoAutoAd.show(activity, placementId, RewardVideoAdListener(this, callback))
            AdvertType.INTERSTITIAL -> ATInterstitialAutoAd.show(activity, placementId, InterstitialAdListener(this, callback))
        }
    }

    /** Loads the splash ad and shows it over the screen once loaded; no fill hides it at once. */
    override fun showSplash(activity: Activity, onVisibilityChanged: (Boolean) -> Unit, onAdDismiss: () -> Unit) {
        // Declared before it is built so the load callback can reach the ad it belongs to.
        var splashAd: ATSplashAd? = null
        splashAd = ATSplashAd(activity, placementIds[2], object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                // A load that lands after the screen began finishing shows nothing and reports no
                // visibility change.
                if (activity.isFinishing) return
                splashAd?.show(activity, activity.findViewById<ViewGroup>(android.R.id.content))
            }

            override fun onNoAdError(adError: AdError?) = onVisibilityChanged(false)

            override fun onAdShow(adInfo: ATAdInfo?) = onVisibilityChanged(true)

            override fun onAdDismiss(adInfo: ATAdInfo?) = onAdDismiss()
        })
        splashAd.loadAd()
    }

    fun buildAdInfo(info: ATAdInfo?): AdInfo = AdInfo(
        placementId = info?.getTopOnPlacementId(),
        adFormat = info?.getTopOnAdFormat(),
        adUnitId = info?.getAdsourceId(),
        networkName = info?.getNetworkFirmId()?.toString(),
        revenue = info?.getPublisherRevenue(),
        currency = info?.getCurrency(),
        countryCode = info?.getCountry(),
    )
}
