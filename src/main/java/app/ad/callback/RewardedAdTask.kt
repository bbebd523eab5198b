package app.ad.callback

import app.listener.AdCallbackAdapter
import app.picker.ActivityManager
import com.cb.advert.AdvertFactory

/**
 * Shows the rewarded ad when it was ready at the call: the reward runs rewardGrantedCallback, and
 * show, completion and revenue go to the tracker. Not ready, nothing is shown and nothing granted.
 */
class RewardedAdTask(
    val isReady: Boolean,
    val eventTracker: AdvertFactory.AdEventTracker?,
    val placement: String,
    val adId: String?,
    val rewardGrantedCallback: (() -> Unit)?,
) : Runnable {
    override fun run() {
        val activity = ActivityManager.instance.topActivity()
        if (!isReady || activity == null) return
        eventTracker?.placement = placement
        AdvertFactory.getAdvert().show(activity, adId, object : AdCallbackAdapter() {
            override fun onAdShow(adInfo: AdInfo?) {
                eventTracker?.onAdShow(adInfo)
            }

            override fun onAdComplete(adInfo: AdInfo?) {
                eventTracker?.onAdComplete(adInfo)
            }

            override fun onAdRevenue(adInfo: AdInfo?) {
                eventTracker?.onAdRevenue(adInfo)
            }

            override fun onReward(adInfo: AdInfo?) {
                rewardGrantedCallback?.invoke()
            }
        })
    }
}
