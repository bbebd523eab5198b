package app.ad.callback

import app.picker.ActivityManager
import com.cb.advert.AdvertFactory

/** Shows the rewarded ad when it was ready at the call; otherwise goes on as if it had closed. */
class RewardedInterstitialTask(
    val isReady: Boolean,
    val adId: String?,
    val placement: String,
    val showCallback: (() -> Unit)?,
    val dismissCallback: (() -> Unit)?,
) : Runnable {
    override fun run() {
        val activity = ActivityManager.instance.topActivity()
        if (!isReady || activity == null) {
            dismissCallback?.invoke()
            return
        }
        showCallback?.invoke()
        AdvertFactory.getAdvert().show(activity, adId, AdvertFactory.AdEventCallback(placement, dismissCallback))
    }
}
