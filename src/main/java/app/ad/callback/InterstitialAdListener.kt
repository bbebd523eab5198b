package app.ad.callback

import app.listener.AdCallbackAdapter
import app.picker.AppContextHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.cb.advert.AdvertImpl
import com.library.common.handler.ThreadPool
import com.social.b.SocialApp

/**
 * ATInterstitialAutoEventListener implementation for AnyThink interstitial ads.
 * Forwards ad events to the callback; the close event is delivered after a 500ms delay.
 */
class InterstitialAdListener(
    val advert: AdvertImpl,
    val callback: AdCallbackAdapter?
) : ATInterstitialAutoEventListener() {
    /** Made as the ad shows (AdvertImpl.show); its close reports the seconds since through the app's ad close callback. */
    private val shownAt = System.currentTimeMillis()

    override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
        val info = advert.buildAdInfo(adInfo)
        (AppContextHolder.context as SocialApp).adCloseCallback.reportAdDuration(shownAt)
        // info is built before the 500 ms delay, so the delayed close carries this event's data. A
        // null callback gets nothing.
        ThreadPool.postToMainDelayed(
            500L,
            Runnable {
                if (callback != null) {
                    callback.onAdClose(info)
                }
            }
        )
    }

    /**
     * Play end is passed on with its info. Video start counts only as an impression, because show
     * comes from onInterstitialAdShow.
     */
    override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
        val info = advert.buildAdInfo(adInfo)
        callback?.onAdPlayEnd(info)
    }

    override fun onInterstitialAdVideoError(adError: AdError?) {
        // onAdError carries no error details, and nothing is sent when callback is null.
        if (callback != null) {
            adError?.getDesc()
            callback.onAdError()
        }
    }

    override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
        advert.buildAdInfo(adInfo)
        callback?.onAdImpression()
    }

    override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
        val info = advert.buildAdInfo(adInfo)
        callback?.onAdShow(info)
    }

    override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
        advert.buildAdInfo(adInfo)
        callback?.onAdClick()
    }
}
