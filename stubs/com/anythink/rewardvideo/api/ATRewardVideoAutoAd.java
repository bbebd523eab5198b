// Stand-in for AnyThink/TopOn's com.anythink.rewardvideo.api.ATRewardVideoAutoAd (ad SDK, not served).
// No network: an ad is ready while `fill` is on; show() starts the video, and a run plays it through
// with watchToEnd() (stand-in only): play end, reward, close, as a user watching it all.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public final class ATRewardVideoAutoAd {
    public static boolean fill = true;
    private static ATRewardVideoAutoEventListener showing;
    private static ATAdInfo showingInfo;

    private ATRewardVideoAutoAd() {}

    public static boolean isAdReady(String placementId) {
        return fill && placementId != null;
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo info = new ATAdInfo(placementId, "RewardedVideo");
        if (!isAdReady(placementId)) {
            listener.onRewardedVideoAdPlayFailed(new AdError("no fill"), info);
            return;
        }
        showing = listener;
        showingInfo = info;
        listener.onRewardedVideoAdPlayStart(info);
    }

    public static void watchToEnd() {
        ATRewardVideoAutoEventListener listener = showing;
        showing = null;
        if (listener == null) return;
        listener.onRewardedVideoAdPlayEnd(showingInfo);
        listener.onReward(showingInfo);
        listener.onRewardedVideoAdClosed(showingInfo);
    }
}
