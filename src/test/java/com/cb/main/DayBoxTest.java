/*
 * Tests the day box dialog opened from the home tab's box button against the backend's day box
 * state for one account. openHome saves that account's balance, box time and box record. It then
 * clears them, optionally sets the time to 0, signs in and clicks the home button. restore ends
 * any call and puts the saved values back. Backend state is read and written inside blocks
 * synchronized on the backend object. The dialog is found as a direct child of the window's decor
 * view, not in a fragment manager.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.cb.homeui.FeedParentFragment;
import com.cb.homeui.R;
import com.cb.homeui.dialog.DayBoxDialog;
import com.cb.router.provider.SignServiceProvider;
import com.cb.videocall.CommonCallManager;
import com.net.httpworker.entity.PayEventKt;
import com.social.backend.Backend;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import user.UserPreferences;

/**
 * The day box that the home tab opens through SignServiceProvider: the backend's countdown, its award
 * paid once, doubled after the rewarded ad, the turntable, and the call to one of its hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class DayBoxTest extends AppTestBase {
    /**
     * Values saved by openHome for restore. boxAt and dayBox stay null when the backend had no
     * entry, and restore then removes the entry instead of storing null.
     */
    private MainActivity main;
    private int balance;
    private Long boxAt;
    private Backend.DayBox dayBox;
    /**
     * Not final because one test switches to 100004 before openHome. JUnit makes a new instance
     * per test, so it starts as 100001 each time.
     */
    private String id = "100001";

    /**
     * The signed-in account on the home tab, whose box button opens the box (its first automatic opening is
     * taken as done); open: the box's countdown has run out. Its box, wait and balance come back after the test.
     */
    private Backend.Account openHome(int diamonds, boolean open) throws Exception {
        Backend.Account account = backend.accounts.get(id);
        synchronized (backend) {
            balance = account.diamonds;
            account.diamonds = diamonds;
            boxAt = backend.dayBoxAt.remove(id);
            dayBox = backend.dayBoxes.remove(id);
            if (open) backend.dayBoxAt.put(id, 0L);
        }
        login(id, account.password);
        UserPreferences.Companion.getInstance().getStorage().put("day_box_show", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedParentFragment[] home = new FeedParentFragment[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof FeedParentFragment && f.getView() != null) home[0] = (FeedParentFragment) f;
            }
            // Clicks only once the home box label has text, after the home tab has shown its box
            // state.
            return home[0] != null && home[0].viewBinding.tvHomeBox.getText().length() > 0;
        });
        home[0].viewBinding.ivHomeBox.performClick();
        await(() -> box() != null);
        return account;
    }

    /** The box's call would outlive the test: it ends here, as the call tests end theirs. */
    @After
    public void restore() {
        CommonCallManager manager = CommonCallManager.getInstance();
        if (manager.isCalling()) manager.finishCallWithReason("test end", false);
        synchronized (backend) {
            backend.accounts.get(id).diamonds = balance;
            if (boxAt == null) backend.dayBoxAt.remove(id); else backend.dayBoxAt.put(id, boxAt);
            if (dayBox == null) backend.dayBoxes.remove(id); else backend.dayBoxes.put(id, dayBox);
        }
    }

    /**
     * Returns null once the dialog has left the decor view, which is how the tests see that it
     * closed.
     */
    private DayBoxDialog box() {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof DayBoxDialog) return (DayBoxDialog) decor.getChildAt(i);
        }
        return null;
    }

    private String text(int id) {
        TextView view = box().findViewById(id);
        // Null when the view is missing, so await conditions put the literal first, as in
        // "20".equals(...).
        return view == null ? null : view.getText().toString();
    }

    private int diamonds(Backend.Account account) {
        synchronized (backend) {
            return account.diamonds;
        }
    }

    @Test
    public void countsDownTheBackendsWaitAndClosesWithoutAward() throws Exception {
        Backend.Account account = openHome(0, false);
        // With no box time stored, the countdown shows 00:59:5 and any digit, allowing up to ten
        // seconds to pass before the check.
        await(() -> text(R.id.left_time_tv).matches("00:59:5\\d"));
        assertEquals("0%", text(R.id.progress_bar_tv));

        box().findViewById(R.id.close_btn).performClick();
        assertNull(box());
        // Closing before the countdown ends pays nothing.
        assertEquals(0, diamonds(account));
    }

    @Test
    public void awardIsPaidOnceDoubledByTheAdThenRaisedByTheTurntable() throws Exception {
        // With fill true an ad is on offer; with fill false the ad entry only gives the toast
        // checked in a later test.
        ATRewardVideoAutoAd.fill = true;
        Backend.Account account = openHome(0, true);
        // The box's award is 20 diamonds, paid at once on a zero balance.
        await(() -> "20".equals(text(R.id.coin_num_tv)));
        assertEquals(20, diamonds(account));

        box().findViewById(R.id.ll_play_ad).performClick();
        // Idles 400 ms so the click's delayed main-thread work runs before the ad is watched to
        // the end.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        ATRewardVideoAutoAd.watchToEnd();
        // Watching doubles the award to 40, shown and credited, and the turntable appears.
        await(() -> box().findViewById(R.id.turntable_img) != null && "40".equals(text(R.id.coin_num_tv)));
        assertEquals(40, diamonds(account));

        // three seconds on, the turntable raises the award to one of its entries' multiple
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // Waits for the backend box record to reach step 3, then reads the multiple it chose. The
        // balance becomes 20 times that multiple: a multiple of 3 gives 60 in place of the 40.
        await(() -> backend.dayBoxes.get("100001").step == 3);
        int multiple = backend.dayBoxes.get("100001").multiple;
        assertTrue(multiple >= 2);
        assertEquals(20 * multiple, diamonds(account));
        await(() -> ("Multiplied by " + multiple + "!").equals(text(R.id.title_tv)));

        // the box has been paid: opening it again before its next countdown ends is refused and closes it
        box().findViewById(R.id.close_btn).performClick();
        assertNull(box());
        // Showing the box again through SignServiceProvider after payment is refused: the dialog
        // closes on its own and the balance stays unchanged.
        SignServiceProvider.INSTANCE.showDayBoxDialog((ViewGroup) main.getWindow().getDecorView(), true, 0L, 3600L, null, null);
        await(() -> box() == null);
        assertEquals(20 * multiple, diamonds(account));
    }

    @Test
    public void withNoAdToWatchTheToastSaysTheBoxIsPaid() throws Exception {
        ATRewardVideoAutoAd.fill = false;
        openHome(0, true);
        await(() -> "20".equals(text(R.id.coin_num_tv)));
        box().findViewById(R.id.ll_play_ad).performClick();
        assertEquals("No ad to watch now; the box's diamonds are paid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAccountOfType4IsOfferedNoAd() throws Exception {
        // Switches the test to account 100004, the type 4 account the test name refers to; its box
        // hides the ad entry.
        id = "100004";
        openHome(0, true);
        await(() -> "20".equals(text(R.id.coin_num_tv)));
        assertEquals(android.view.View.GONE, box().findViewById(R.id.ll_play_ad).getVisibility());
    }

    @Test
    public void callsTheChosenHostAsABoxCall() throws Exception {
        Backend.Account account = openHome(100, true);
        await(() -> "20".equals(text(R.id.coin_num_tv)));
        RecyclerView hosts = box().findViewById(R.id.anchor_rv);
        // Measures and lays out the host list so that view holders exist for
        // findViewHolderForAdapterPosition.
        hosts.measure(0, 0);
        hosts.layout(0, 0, 1000, 200);
        assertTrue(hosts.getAdapter().getItemCount() > 0);
        // Picks the last host in the list as the one to call.
        hosts.findViewHolderForAdapterPosition(hosts.getAdapter().getItemCount() - 1).itemView.performClick();

        // Calling closes the box and sets the current pay event to order source box_call with the
        // chosen host's id. The wait then looks for a backend call from the account to that host.
        box().findViewById(R.id.call_btn).performClick();
        assertNull(box());
        assertEquals("box_call", PayEventKt.currentPayEvent().getOrder_source());
        String host = PayEventKt.currentPayEvent().getAnchor_id();
        await(() -> {
            synchronized (backend) {
                return backend.calls.values().stream().anyMatch(c -> account.id.equals(c.accountId) && host.equals(c.hostId));
            }
        });
    }
}
