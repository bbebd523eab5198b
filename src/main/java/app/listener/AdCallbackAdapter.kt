package app.listener

import app.ad.callback.AdInfo

/**
 * What a shown ad reports, each a no-op to override. The AnyThink listeners report close and play
 * end; close counts as the ad dismissed and play end as the ad completed.
 */
open class AdCallbackAdapter {
    open fun onAdShow(adInfo: AdInfo?) {}

    open fun onAdImpression() {}

    open fun onAdClick() {}

    open fun onAdError() {}

    open fun onReward(adInfo: AdInfo?) {}

    open fun onAdPlayEnd(adInfo: AdInfo?) = onAdComplete(adInfo)

    open fun onAdClose(adInfo: AdInfo?) = onAdDismissed(adInfo)

    open fun onAdComplete(adInfo: AdInfo?) {}

    open fun onAdDismissed(adInfo: AdInfo?) {}

    open fun onAdRevenue(adInfo: AdInfo?) {}
}
