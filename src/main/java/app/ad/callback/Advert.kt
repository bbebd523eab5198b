package app.ad.callback

import android.app.Activity
import app.listener.AdCallbackAdapter
import com.cb.advert.db.AdvertType

/** The ad service: placements by index (0 rewarded, 1 interstitial, 2 splash), readiness, showing. */
interface Advert {
    fun getPlacementId(index: Int): String?

    fun getAdvertType(placementId: String): AdvertType

    fun isReady(placementId: String?): Boolean

    fun show(activity: Activity, placementId: String?, callback: AdCallbackAdapter?)

    fun showSplash(activity: Activity, onVisibilityChanged: (Boolean) -> Unit, onAdDismiss: () -> Unit)
}
