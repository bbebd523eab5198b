// Stand-in for AnyThink/TopOn's com.anythink.splashad.api.ATSplashAd (ad SDK, not served). No network:
// loadAd() answers on the main thread, loaded while `fill` is on, else no fill; a shown ad counts down
// COUNTDOWN_MILLIS and dismisses itself, as the real splash ad does when its skip timer runs out.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    public static boolean fill = true;
    public static final long COUNTDOWN_MILLIS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean loaded;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        boolean filled = fill;
        handler.post(() -> {
            loaded = filled;
            if (filled) listener.onAdLoaded(false);
            else listener.onNoAdError(new AdError("no fill"));
        });
    }

    public boolean isAdReady() {
        return loaded;
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = new ATAdInfo(placementId, "Splash");
        listener.onAdShow(info);
        handler.postDelayed(() -> listener.onAdDismiss(info), COUNTDOWN_MILLIS);
    }
}
