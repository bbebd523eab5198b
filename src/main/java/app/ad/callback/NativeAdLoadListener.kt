package app.ad.callback

import android.util.Log
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.cb.advert.AdNativeDrawView

/** Draws the loaded native ad into its view; a failed load leaves the view blank. */
class NativeAdLoadListener(val view: AdNativeDrawView, val unitId: String) : ATNativeNetworkListener {
    override fun onNativeAdLoaded() {
        view.nativeAd = view.atNative?.getNativeAd()
        view.nativeAd?.renderAdContainer(view.adView)
    }

    override fun onNativeAdLoadFail(adError: AdError?) {
        Log.i("NativeAdLoadListener", "$unitId: ${adError?.getDesc()}")
    }
}
