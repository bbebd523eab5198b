// Stand-in for AnyThink/TopOn's com.anythink.nativead.api.NativeAd (ad SDK, not served): a loaded
// native ad, drawn into an ATNativeAdView.
package com.anythink.nativead.api;

public class NativeAd {
    private ATNativeAdView view;

    public void renderAdContainer(ATNativeAdView view) {
        this.view = view;
    }

    /** The SDK's own spelling. */
    public void destory() {
        view = null;
    }
}
