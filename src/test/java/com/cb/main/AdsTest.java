/*
 * Checks rewarded and splash ads through the app's ad factory and the ad SDK classes, whose static
 * fill flags and watchToEnd let each test decide whether an ad loads and when it ends. A reward
 * must come only after the ad is watched through, and each look and the seconds an ad stayed open
 * must reach the backend. With no fill nothing is shown or rewarded while dismiss callbacks still
 * run, and the splash screen must move on to the login page at once when switched off or unfilled.
 * resetAds puts the static flags back after each test.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import app.ad.callback.AdConfig;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.cb.advert.AdPresenter;
import com.cb.advert.AdvertFactory;
import com.cb.loginui.LoginsActivity;
import com.social.b.SocialApp;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Rewarded ads through AdvertFactory and the AnyThink stand-in, the splash ad's switch and no fill. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestBase {
    @After
    public void resetAds() {
        AdConfig.INSTANCE.setSplashEnabled(true);
        ATSplashAd.fill = true;
        ATRewardVideoAutoAd.fill = true;
    }

    /**
     * Looks the backend counted under day_box for the logged-in account, 0 when none, read under
     * the backend's lock.
     */
    private int looked() {
        synchronized (backend) {
            return backend.adLooks.getOrDefault("100001", Map.of()).getOrDefault("day_box", 0);
        }
    }

    @Test
    public void rewardedAdGrantsRewardAndTheLookReachesTheBackend() throws Exception {
        login("100001", "secret1");
        Robolectric.buildActivity(Activity.class).setup();
        AdPresenter presenter = new AdPresenter();
        AtomicBoolean rewarded = new AtomicBoolean();
        int before = looked();

        // The reward callback reports the look through the presenter, so the backend count rises
        // only if the reward fires.
        AdvertFactory.INSTANCE.showRewardedAd("day_box", () -> {
            rewarded.set(true);
            presenter.lookAd("day_box");
            return null;
        }, new AdvertFactory.AdEventTracker());
        // 400 ms of looper time lets the ad load and show, yet the reward must still be withheld
        // until it ends.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(rewarded.get());
        ATRewardVideoAutoAd.watchToEnd();

        assertTrue(rewarded.get());
        // The presenter's config data is set once the backend answers the look report.
        await(() -> presenter.getMViewConfigData().getValue() != null);
        assertEquals(before + 1, looked());
    }

    /**
     * Seconds of ad time the backend has recorded for the logged-in account, 0 when none.
     */
    private long adSeconds() {
        synchronized (backend) {
            return backend.adSeconds.getOrDefault("100001", 0L);
        }
    }

    @Test
    public void closedAdReportsHowLongItStayedThroughTheAppsCallback() throws Exception {
        login("100001", "secret1");
        Robolectric.buildActivity(Activity.class).setup();
        // With no reward or tracker, the close report can only come from the app's own callback.
        AdvertFactory.INSTANCE.showRewardedAd("day_box", null, null);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        long before = adSeconds();
        // Keeping the ad open just over a second makes the reported duration at least 1.
        Thread.sleep(1100);
        ATRewardVideoAutoAd.watchToEnd();

        await(() -> adSeconds() >= before + 1);
    }

    @Test
    public void adCloseDialogShowsTheDurationAndItsCloseReportsAndFinishesTheScreen() throws Exception {
        login("100001", "secret1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ((SocialApp) RuntimeEnvironment.getApplication()).getAdCloseCallback().showAdCloseDialog(activity, 12);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the seconds it was given as text, so 12 reads "12".
        assertEquals("12", ((TextView) dialog.findViewById(com.cb.basics.R.id.tv_duration)).getText().toString());
        long before = adSeconds();
        Thread.sleep(1100);

        // The close click reports how long the dialog stayed open and finishes the screen behind
        // it.
        dialog.findViewById(com.cb.basics.R.id.tv_close).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        await(() -> adSeconds() >= before + 1);
    }

    @Test
    public void noFillShowsNothingGrantsNothingAndGoesOn() throws Exception {
        // With no fill the rewarded ad never loads.
        ATRewardVideoAutoAd.fill = false;
        Robolectric.buildActivity(Activity.class).setup();
        AtomicBoolean rewarded = new AtomicBoolean();
        AtomicBoolean shown = new AtomicBoolean();
        AtomicBoolean dismissed = new AtomicBoolean();

        AdvertFactory.INSTANCE.showRewardedAd("day_box", () -> { rewarded.set(true); return null; }, null);
        // This variant takes a dismiss callback first, then a show callback.
        AdvertFactory.INSTANCE.showRewardedAdWithCallbacks("more_cards",
                () -> { dismissed.set(true); return null; }, () -> { shown.set(true); return null; });
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        ATRewardVideoAutoAd.watchToEnd();

        assertFalse(rewarded.get());
        assertFalse(shown.get());
        // The dismiss callback still runs so that the caller can go on.
        assertTrue(dismissed.get());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void nativeDrawViewWithoutSizeAttributesKeepsItsDefaultSpSizesOnADenseScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.cb.advert.AdNativeDrawView view = new com.cb.advert.AdNativeDrawView(activity);
        // At xxhdpi (3 px per dp) pixel values would read 48, 36 and 42; getting 16, 12 and 14
        // shows the getters answer in sp.
        assertEquals(16f, view.getTitleTextSize(), 0f);
        assertEquals(12f, view.getDescTextSize(), 0f);
        assertEquals(14f, view.getCtaTextSize(), 0f);
    }

    @Test
    public void splashSwitchOffGoesOnAtOnce() {
        AdConfig.INSTANCE.setSplashEnabled(false);
        // create() alone is enough: with the switch off the splash finishes during onCreate.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertTrue(splash.isFinishing());
        assertEquals(LoginsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashWithNoFillGoesOnWithoutTheCountdown() {
        ATSplashAd.fill = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no fill the splash moves on as soon as queued work runs, without waiting out a
        // countdown.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertEquals(LoginsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
