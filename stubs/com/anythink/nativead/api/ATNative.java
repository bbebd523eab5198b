// Stand-in for AnyThink/TopOn's com.anythink.nativead.api.ATNative (ad SDK, not served). No network:
// makeAdRequest() answers on the main thread, loaded while `fill` is on, else no fill.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.anythink.core.api.AdError;

public class ATNative {
    public static boolean fill = true;

    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                loaded = new NativeAd();
                listener.onNativeAdLoaded();
            } else {
                listener.onNativeAdLoadFail(new AdError("no fill"));
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
