/*
 * Exercises the app's small dispatch classes, each of which holds a target object and an integer
 * case and, when run or clicked, calls one handler on that target. The tests build real screens,
 * dialogs and IM callbacks, fire a runnable or click listener with a chosen case, and check the
 * visible effect: an activity started, a fragment shown, a view detached, a callback given its
 * value, or a backend counter raised. A target whose type does not fit its case is accepted when
 * built and fails with a ClassCastException only when run. A strict-mode pairing and a dialog
 * router code are checked the same way.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import action.DeferredTargetRunnable;
import app.dispatch.CallbackRunnable;
import app.dispatch.DeferredCallRunnable;
import app.route.DialogRouter;
import com.cb.rtm.im.service.ConversationCallback;
import callback.MessageListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.applovin.impl.adview.activity.dispatch.DeferredActionRunnable;
import app.ui.clicks.SelectorClickListener;
import com.cb.basics.AdCloseDialog;
import com.cb.chat.dialog.DeleteDataDialog;
import com.cb.chat.notification.MessageInApp;
import com.cb.chat.ui.ChattingActivity;
import com.cb.homeui.anchor.ImgPreviewActivity;
import com.cb.homeui.dialog.LookAdGetVipDialog;
import com.cb.rtm.im.IMCore;
import com.cb.rtm.im.entity.custom.TextMessage;
import com.cb.rtm.im.service.MessageService;
import com.cb.storeui.vip.VipPurchaseActivity;
import com.cb.yx.YxWebActivity;
import com.db.database.entity.ProfileAlbum;
import entity.Conversation;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import model.ChatMessage;
import model.UserInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The deferred runnables and click tables reach the real handler on their target. */
@RunWith(RobolectricTestRunner.class)
public class AdDispatchTest extends AppTestBase {

    @Test
    public void runnablesReachTheirHandlers() throws Exception {
        login("100001", "secret1");
        // A resumed activity is needed; the preview intent is read back from this screen.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        // an album picture opens full screen over the screen on top
        new DeferredTargetRunnable(new ProfileAlbum("http://x/a.png"), 5).run();
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://x/a.png", preview.getStringExtra("media_url"));

        // the IM user is read and handed over on the main thread
        AtomicReference<UserInfo> user = new AtomicReference<>();
        // The cast makes the method reference a chat.ChatUser, the target type this case expects;
        // its one method stores the user it is handed.
        new DeferredTargetRunnable((chat.ChatUser) user::set, 6).run();
        // The user is handed over later on the main thread, so the test waits instead of asserting
        // at once.
        await(() -> user.get() != null);
        assertEquals("100001", user.get().getUserId());

        // the game page's recharge opens the coin popup
        YxWebActivity game = Robolectric.buildActivity(YxWebActivity.class).setup().get();
        new DeferredTargetRunnable(game, 7).run();
        // The popup is added by a fragment transaction, which completes only after the looper
        // runs; await idles it.
        await(() -> game.getSupportFragmentManager().findFragmentByTag("CoinChargeDialog") != null);

        // the in-app notice leaves the screen it was laid over
        MessageInApp notice = new MessageInApp(page);
        ((ViewGroup) page.getWindow().getDecorView()).addView(notice);
        new DeferredActionRunnable(notice, 6).run();
        assertNull(notice.getParent());

        // the conversations read reach their callback
        AtomicReference<List<Conversation>> got = new AtomicReference<>();
        List<Conversation> list = List.of(new Conversation());
        // assertSame below proves the callback gets the very list passed in.
        new CallbackRunnable(6, (ConversationCallback) got::set, list).run();
        assertSame(list, got.get());
    }

    @Test
    public void aNoticeOutsideAnActivityStaysAndAWrongPairingFailsWhenRun() {
        // An application context, not an activity, backs this notice.
        MessageInApp notice = new MessageInApp(RuntimeEnvironment.getApplication());
        FrameLayout holder = new FrameLayout(RuntimeEnvironment.getApplication());
        holder.addView(notice);
        new DeferredActionRunnable(notice, 6).run();
        // With no activity behind it, the runnable leaves the notice in its parent.
        assertSame(holder, notice.getParent());

        // Building with a mismatched target succeeds; the cast happens inside run.
        Runnable wrong = new DeferredTargetRunnable(notice, 5);
        assertThrows(ClassCastException.class, wrong::run);
    }

    @Test
    public void strictModeBranchesReachThePolicyListenerOrThrow() {
        AtomicReference<Violation> heard = new AtomicReference<>();
        // The listener penalty records the violation instead of throwing or logging it.
        FragmentStrictMode.Policy policy = new FragmentStrictMode.Policy.Builder().penaltyListener(heard::set).build();
        Violation violation = new FragmentReuseViolation(new Fragment(), "f1");

        // Case 0 with a policy hands the violation to the policy's listener.
        new CallbackRunnable(0, policy, violation).run();
        assertSame(violation, heard.get());

        // Given a fragment tag instead of a policy, case 0 throws the same violation object.
        Violation thrown = assertThrows(Violation.class, () -> new DeferredCallRunnable(0, "f1", violation).run());
        assertSame(violation, thrown);
    }

    @Test
    public void popup9014UnlockOpensTheVipStore() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogRouter.showDialog("9014", new Bundle());
        // The dialog lands in page's fragment manager only after the looper runs, hence the wait
        // on its tag.
        await(() -> page.getSupportFragmentManager().findFragmentByTag("UnLockingPrivateImg9014Dialog") != null);
        DialogFragment unlock = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("UnLockingPrivateImg9014Dialog");

        unlock.getView().findViewById(com.cb.basics.R.id.btn_action).performClick();
        assertEquals(VipPurchaseActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The unlock dialog goes away after the click, but only once pending work has run.
        await(() -> !unlock.isAdded());
    }

    /**
     * Reads how many looks of this type the backend counted for the logged-in account, under the
     * backend's lock, with 0 for a missing account or type.
     */
    private int looks(String type) {
        synchronized (backend) {
            return backend.adLooks.getOrDefault("100001", java.util.Map.of()).getOrDefault(type, 0);
        }
    }

    @Test
    public void adClicksCloseTheAdAndWatchForVip() throws Exception {
        login("100001", "secret1");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View view = new View(page);

        // the ad's close dialog closes, and the screen the ad ran on ends
        AdCloseDialog close = new AdCloseDialog(page);
        close.show();
        new SelectorClickListener(close, 1).onClick(view);
        assertFalse(close.isShowing());
        // Closing the ad dialog also finishes the activity it was shown on.
        assertTrue(page.isFinishing());

        // VIP by an ad: the watched ad is reported as looked at
        FragmentActivity next = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int before = looks("look_ad_vip");
        LookAdGetVipDialog vip = new LookAdGetVipDialog();
        vip.showDialog(next, null);
        // Commits the dialog's fragment transaction before its listener is clicked.
        ShadowLooper.idleMainLooper();
        new SelectorClickListener(vip, 7).onClick(view);
        // Gives the ad 400 ms of main-looper time to load and show before it is watched through.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // Ending the ad triggers the reward, which reports the look to the backend.
        ATRewardVideoAutoAd.watchToEnd();
        // The report travels over the network, so the wait is for exactly one more look than
        // before the click.
        await(() -> looks("look_ad_vip") == before + 1);

        // a chat link names its peer
        new SelectorClickListener("300001", 2).onClick(new View(next));
        // The chat is started from the clicked view's context, so the view is built on next and
        // the intent read from there.
        Intent chat = shadowOf(next).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void deleteDataRemovesTheHistoryWithThePeer() throws Exception {
        login("100001", "secret1");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageService messages = IMCore.INSTANCE.getService(MessageService.class);
        // earlier tests may have left a call record with this host
        int kept = history(messages, "300002").size();
        // One message with each of two peers; only the first peer's history should go.
        messages.insertMessage("100001", "300001", new TextMessage("hi"), false);
        messages.insertMessage("100001", "300002", new TextMessage("hello"), false);
        Bundle args = new Bundle();
        args.putString("peerId", "300001");
        DeleteDataDialog delete = new DeleteDataDialog();
        delete.showDialog(page, args);
        ShadowLooper.idleMainLooper();

        // btn_action confirms deletion for the peerId passed in args.
        delete.getView().findViewById(com.cb.basics.R.id.btn_action).performClick();
        assertEquals(0, history(messages, "300001").size());
        // The other peer's history keeps its earlier messages plus the new one.
        assertEquals(kept + 1, history(messages, "300002").size());
    }

    /**
     * Queries the messages between 100001 and peer and blocks until the listener answers; an empty
     * list counts as an answer, since only null keeps the wait going.
     */
    private static List<?> history(MessageService messages, String peer) throws InterruptedException {
        AtomicReference<List<?>> got = new AtomicReference<>();
        messages.queryMessageList(20, "100001", peer, new MessageListener() {
            @Override
            public void onMessageList(List<? extends ChatMessage> list) {
                got.set(list);
            }
        });
        await(() -> got.get() != null);
        return got.get();
    }
}
