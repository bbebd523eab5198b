package app.ad.callback

import app.picker.ActivityManager
import com.cb.advert.AdvertFactory

/** Shows the interstitial on the top screen; with none ready, goes on as if it had closed. */
class InterstitialAdTask(
    val adId: String?,
    val placement: String,
    val showCallback: (() -> Unit)?,
    val dismissCallback: (() -> Unit)?,
) : Runnable {
    override fun run() {
        val advert = AdvertFactory.getAdvert()
        val activity = ActivityManager.instance.topActivity()
        if (activity == null || !advert.isReady(adId)) {
            dismissCallback?.invoke()
            return
        }
        showCallback?.invoke()
        advert.show(activity, adId, AdvertFactory.AdEventCallback(placement, dismissCallback))
    }
}
