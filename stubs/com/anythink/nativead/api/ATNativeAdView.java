// Stand-in for AnyThink/TopOn's com.anythink.nativead.api.ATNativeAdView (ad SDK, not served): the
// frame a native ad is drawn in.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
