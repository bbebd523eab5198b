/*
 * The single entry point for ads. It keeps one Advert implementation in a map, logs an analytics
 * event for each ad request, and hands the actual show to a task that runs on the main thread 400
 * ms later. Placement index 0 is used for rewarded ads and index 1 for interstitials. The two
 * callback classes turn ad show, completion, revenue and dismiss callbacks into analytics events
 * tagged with a placement. Splash ads go straight to Advert.showSplash unless AdConfig turns them
 * off.
 */
package com.cb.advert

import android.app.Activity
import android.util.Log
import app.ad.callback.AdCallRequest
import app.ad.callback.AdConfig
import app.ad.callback.AdInfo
import app.ad.callback.Advert
import app.ad.callback.InterstitialAdTask
import app.ad.callback.RewardedAdTask
import app.ad.callback.RewardedInterstitialTask
import com.cb.advert.db.AdvertType
import com.cb.http.model.AdModel
import com.cb.main.SplashActivity
import com.library.common.handler.ThreadPool
import app.listener.AdCallbackAdapter
import analytics.AnalyticsTracker

object AdvertFactory {

    /**
     * Created on the first reportAdCall.
     */
    private val model by lazy { AdModel() }

    /**
     * The cache key is the simple class name "Advert". The first call finds the map empty, creates
     * an AdvertImpl and stores it; later calls return that same instance.
     */
    fun getAdvert() : Advert {
        val key = Advert::class.java.simpleName
        if (!adverts.isNullOrEmpty() && adverts.containsKey(key)) {
            return adverts[key] as Advert
        } else {
            val advert: Advert = AdvertImpl()
            adverts[key] = advert
            return advert
        }
    }

    /**
     * 广告展示、完成与收益事件上报
     */
    open class  AdEventTracker : AdCallbackAdapter() {

        /**
         * This defaults to an empty string and is copied into every event the tracker logs.
         */
        var placement: String = ""

        override fun onAdRevenue(adInfo: AdInfo?) {
            AnalyticsTracker.track("ad_revenue", mapOf(
                "countryCode" to (adInfo?.countryCode ?: ""),
                "revenue" to adInfo?.revenue,
                "currency" to (adInfo?.currency ?: ""),
                "networkName" to (adInfo?.networkName ?: ""),
                "adUnitild" to (adInfo?.adUnitId ?: ""),
                "adFormat" to (adInfo?.adFormat ?: ""),
                "placement" to placement,
            ))
        }

        override fun onAdComplete(adInfo: AdInfo?) {
            val event = mapOf(
                "placement_id" to (adInfo?.placementId ?: ""),
                "adFormat" to (adInfo?.adFormat ?: ""),
                "placement" to placement,
            )
            AnalyticsTracker.track("ad_complete", event)
        }

        /**
         * Being final, show tracking cannot be overridden. Within this class, RewardedVideo
         * revenue is logged only through onAdRevenue, while every other format also logs revenue
         * here when shown.
         */
        final override fun onAdShow(adInfo: AdInfo?) {
            val event = mapOf(
                "placement_id" to (adInfo?.placementId ?: ""),
                "adFormat" to (adInfo?.adFormat ?: ""),
                "placement" to placement,
            )
            AnalyticsTracker.track("ad_show", event)

            // A null adInfo has a null format, which passes this check, so revenue is logged with
            // empty strings and a null revenue.
            if (adInfo?.adFormat != "RewardedVideo") {
                AnalyticsTracker.track("ad_revenue", mapOf(
                    "countryCode" to (adInfo?.countryCode ?: ""),
                    "revenue" to adInfo?.revenue,
                    "currency" to (adInfo?.currency ?: ""),
                    "networkName" to (adInfo?.networkName ?: ""),
                    "adUnitild" to (adInfo?.adUnitId ?: ""),
                    "adFormat" to (adInfo?.adFormat ?: ""),
                    "placement" to placement,
                ))
            }
        }
    }

    fun loadInterstitialAd(event: String, placement: String, dismissCallback: (() -> Unit)? = null, showCallback: (() -> Unit)? = null) {
        // adId may be null; the event below then logs it as an empty string.
        val adId = getAdvert().getPlacementId(1)
        val isReady = getAdvert().isReady(adId)

        Log.d("AdvertFactory", "loadInterstitialAd: 开始加载:id：$adId ,isReady:$isReady")


        // The event name comes from the caller. ad_if_ready records readiness at call time, before
        // the 400 ms delay.
        AnalyticsTracker.track(event, mapOf(
            "placement_id" to (adId ?: ""),
            "adFormat" to "Interstitial",
            "placement" to placement,
            "ad_if_ready" to isReady
        ))

        // Only the id is handed to the task, not isReady.
        ThreadPool.postToMainDelayed(400, InterstitialAdTask(adId, placement, showCallback, dismissCallback))
    }

    fun reportAdCall(code: String, placement: String) {
        // Only the placement is sent; the other two request fields are null.
        model.submitAdCode(code, AdCallRequest(placement, null, null))
    }

    /**
     * 展示激励广告（带事件追踪）
     */
    fun showRewardedAdWithCallbacks(placement: String, dismissCallback: (() -> Unit)? = null, showCallback: (() -> Unit)? = null) {
        val adId = getAdvert().getPlacementId(0)
        // A null id is looked up as an empty string.
        val advertType = getAdvert().getAdvertType(adId ?: "")
        val isReady = getAdvert().isReady(adId)

        AnalyticsTracker.track("ad_call", mapOf(
            "placement_id" to (adId ?: ""),
            "adFormat" to if (advertType == AdvertType.REWARD_VIDEO) "RewardedVideo" else "RewardedInterstitial",
            "placement" to placement,
            "ad_if_ready" to isReady
        ))

        // isReady is taken 400 ms before the task runs, and the ad's state may change in that gap.
        ThreadPool.postToMainDelayed(400, RewardedInterstitialTask(isReady, adId, placement, showCallback, dismissCallback))
    }

    /**
     * 展示激励广告（带事件追踪）
     */
    fun showRewardedAd(placement: String, rewardGrantedCallback: (() -> Unit)? = null, eventTracker: AdEventTracker? = null) {
        val adId = getAdvert().getPlacementId(0)
        val advertType = getAdvert().getAdvertType(adId ?: "")
        val isReady = getAdvert().isReady(adId)

        AnalyticsTracker.track("ad_call", mapOf(
            "placement_id" to (adId ?: ""),
            "adFormat" to if (advertType == AdvertType.REWARD_VIDEO) "RewardedVideo" else "RewardedInterstitial",
            "placement" to placement,
            "ad_if_ready" to isReady
        ))

        // eventTracker may be null. When the call comes from showAd, it is a new tracker whose
        // placement is still the default empty string.
        ThreadPool.postToMainDelayed(400, RewardedAdTask(isReady, eventTracker, placement, adId, rewardGrantedCallback))
    }

    /**
     * 展示激励广告: the reward runs onReward (tracked as showRewardedAd does); with no ad ready, onError runs at once.
     */
    fun showAd(placement: String, onReward: () -> Unit, onError: () -> Unit) {
        // When no ad is ready, onError runs and no ad_call event is logged. Otherwise readiness is
        // checked again inside showRewardedAd.
        if (!getAdvert().isReady(getAdvert().getPlacementId(0))) {
            onError()
            return
        }
        showRewardedAd(placement, onReward, AdEventTracker())
    }

    /**
     * 展示开屏广告
     */
    fun showSplashAd(activity: Activity, listener: SplashActivity.SplashListener?) {
        // 检查开屏广告开关
        if (!AdConfig.isSplashEnabled) {
            // Reporting the ad as not visible lets the caller carry on. A null listener is simply
            // skipped.
            listener?.onAdVisibilityChanged(false)
            return
        }

        getAdvert().showSplash(
            activity,
            onVisibilityChanged = { isVisible ->
                listener?.onAdVisibilityChanged(isVisible)
            },
            onAdDismiss = {
                listener?.onAdDismiss()
            }
        )
    }

    /**
     * A lazy property, so the map is created on the first getAdvert call even though it is
     * declared below that method.
     */
    val adverts by lazy { HashMap<String, Any>() }

    /**
     * Logs the same show, completion and revenue events as AdEventTracker, but its placement is
     * fixed when it is built, onAdShow is not final, and it adds a dismiss hook.
     */
    class AdEventCallback(val placement: String, val dismissCallback: (() -> Unit)?) : AdCallbackAdapter() {
        override fun onAdRevenue(adInfo: AdInfo?) {
            AnalyticsTracker.track("ad_revenue", mapOf(
                "countryCode" to (adInfo?.countryCode ?: ""),
                "revenue" to adInfo?.revenue,
                "currency" to (adInfo?.currency ?: ""),
                "networkName" to (adInfo?.networkName ?: ""),
                "adUnitild" to (adInfo?.adUnitId ?: ""),
                "adFormat" to (adInfo?.adFormat ?: ""),
                "placement" to placement,
            ))
        }

        override fun onAdComplete(adInfo: AdInfo?) {
            val event = mapOf(
                "placement_id" to (adInfo?.placementId ?: ""),
                "adFormat" to (adInfo?.adFormat ?: ""),
                "placement" to placement,
            )
            AnalyticsTracker.track("ad_complete", event)
        }

        override fun onAdShow(adInfo: AdInfo?) {
            val event = mapOf(
                "placement_id" to (adInfo?.placementId ?: ""),
                "adFormat" to (adInfo?.adFormat ?: ""),
                "placement" to placement,
            )
            AnalyticsTracker.track("ad_show", event)

            if (adInfo?.adFormat != "RewardedVideo") {
                AnalyticsTracker.track("ad_revenue", mapOf(
                    "countryCode" to (adInfo?.countryCode ?: ""),
                    "revenue" to adInfo?.revenue,
                    "currency" to (adInfo?.currency ?: ""),
                    "networkName" to (adInfo?.networkName ?: ""),
                    "adUnitild" to (adInfo?.adUnitId ?: ""),
                    "adFormat" to (adInfo?.adFormat ?: ""),
                    "placement" to placement,
                ))
            }
        }

        override fun onAdDismissed(adInfo: AdInfo?) {
            // With a null callback, a dismiss is ignored.
            dismissCallback?.invoke()
        }
    }
}
