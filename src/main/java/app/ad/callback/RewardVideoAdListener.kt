package app.ad.callback

import app.listener.AdCallbackAdapter
import app.picker.AppContextHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.cb.advert.AdvertImpl
import com.library.common.handler.ThreadPool
import com.social.b.SocialApp

/**
 * ATRewardVideoAutoEventListener implementation for AnyThink reward video ads.
 * Forwards ad events to the callback; the close event is delivered after a 500ms delay.
 */
class RewardVideoAdListener(
    val advert: AdvertImpl,
    val callback: AdCallbackAdapter?
) : ATRewardVideoAutoEventListener() {
    /** Made as the ad shows (AdvertImpl.show); its close reports the seconds since through the app's ad close callback. */
    private val shownAt = System.currentTimeMillis()

    override fun onReward(adInfo: ATAdInfo?) {
        val info = advert.buildAdInfo(adInfo)
        callback?.onReward(info)
    }

    /**
     * info is built before the 500 ms delay, so the delayed close carries this event's data.
     */
    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        val info = advert.buildAdInfo(adInfo)
        (AppContextHolder.context as SocialApp).adCloseCallback.reportAdDuration(shownAt)
        ThreadPool.postToMainDelayed(
            500L,
            Runnable {
                if (callback != null) {
                    callback.onAdClose(info)
                }
            }
        )
    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
        advert.buildAdInfo(adInfo)
        callback?.onAdClick()
    }

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
        val info = advert.buildAdInfo(adInfo)
        callback?.onAdPlayEnd(info)
    }

    /**
     * A play failure only signals onAdError. The error and its info are not passed to the
     * callback.
     */
    override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
        advert.buildAdInfo(adInfo)
        if (callback != null) {
            adError?.getDesc()
            callback.onAdError()
        }
    }

    /**
     * Play start reports both impression and show, in that order. This listener has no separate
     * show event.
     */
    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
        val info = advert.buildAdInfo(adInfo)
        callback?.onAdImpression()
        callback?.onAdShow(info)
    }
}
