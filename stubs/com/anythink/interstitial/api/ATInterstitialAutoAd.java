// Stand-in for AnyThink/TopOn's com.anythink.interstitial.api.ATInterstitialAutoAd (ad SDK, not
// served). No network: an ad is ready while `fill` is on; show() starts it, and a run ends it with
// finishShowing() (stand-in only), as a user watching it and closing it.
package com.anythink.interstitial.api;

import android.app.Activity;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public final class ATInterstitialAutoAd {
    public static boolean fill = true;
    private static ATInterstitialAutoEventListener showing;
    private static ATAdInfo showingInfo;

    private ATInterstitialAutoAd() {}

    public static boolean isAdReady(String placementId) {
        return fill && placementId != null;
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (!isAdReady(placementId)) {
            listener.onInterstitialAdVideoError(new AdError("no fill"));
            return;
        }
        showing = listener;
        showingInfo = new ATAdInfo(placementId, "Interstitial");
        listener.onInterstitialAdShow(showingInfo);
        listener.onInterstitialAdVideoStart(showingInfo);
    }

    public static void finishShowing() {
        ATInterstitialAutoEventListener listener = showing;
        showing = null;
        if (listener == null) return;
        listener.onInterstitialAdVideoEnd(showingInfo);
        listener.onInterstitialAdClose(showingInfo);
    }
}
