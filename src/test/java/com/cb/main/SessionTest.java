/*
 * Runs the signed-in app start under Robolectric against the test backend and checks what happens
 * around the session. The cases are: logout closing the long connection; a backend error signing
 * the next account out to the login page; the call notification instance being built at start; a
 * call refused while matching; the upgrade dialog and config values the start fetches; and the
 * album tip for account 100004. The tests share process-wide singletons: the socket manager, the
 * call manager, and the account and config preferences. For that reason restore() resets the
 * matching flag, the upgrade offer, the login and the album tip flag after every test.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AccountManager;
import androidx.fragment.app.DialogFragment;
import android.view.View;
import com.cb.discover.MatchActivity;
import com.cb.discover.MatchFragment;
import com.cb.loginui.LoginsActivity;
import com.cb.router.provider.AccountServiceProvider;
import com.cb.router.provider.ConstellationServiceProvider;
import com.cb.videocall.CallNotificationUtils;
import com.cb.videocall.CommonCallManager;
import com.cb.websocket.WebscoketManager;
import com.library.common.user.ConfigCenter;
import java.lang.reflect.Field;
import kotlin.Lazy;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The long connection's errors and logout, the call channel, matching, the config, the album tip. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AppTestBase {
    @After
    public void restore() throws Exception {
        MatchActivity.isMatching = false;
        backend.upgradeOffered = false;
        // Logging 100001 back in undoes both the logout and the forced sign-out of the first test.
        login("100001", "secret1");
        AccountManager.getInstance().getPreferences().put("open_album_tip", false);
    }

    private MainActivity signedIn(String account) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both sides are awaited, the client's isSignIn and the backend's socket keyed by account
        // id, so a logout is never sent before the connection is fully up.
        await(() -> WebscoketManager.INSTANCE.isSignIn() && backend.sockets.containsKey(account));
        return main;
    }

    @Test
    public void logoutClosesTheConnectionAndTheNextAccountIsTakenOfflineByItsDevicePush() throws Exception {
        login("100001", "secret1");
        MainActivity first = signedIn("100001");
        AccountServiceProvider.INSTANCE.logout(first);
        await(() -> !backend.sockets.containsKey("100001"));
        // This is checked only after the backend has dropped the socket, so the client must
        // already report itself signed out.
        assertFalse(WebscoketManager.INSTANCE.isSignIn());

        login("100002", "secret2");
        MainActivity second = signedIn("100002");
        // Error code 4, raised by the backend for 100002, must end the login and start
        // LoginsActivity; the socket closes after that.
        backend.error("100002", 4);
        await(() -> !AccountManager.getInstance().isLogin());
        assertEquals(LoginsActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        await(() -> !backend.sockets.containsKey("100002"));
    }

    @Test
    public void theStartMakesTheCallChannel() throws Exception {
        // Kotlin's by lazy keeps a Lazy in the field instance$delegate. Reading it by reflection
        // shows whether the start already built the instance, whereas calling the getter would
        // build it and make the check pass trivially.
        Field channel = CallNotificationUtils.class.getDeclaredField("instance$delegate");
        channel.setAccessible(true);
        assertTrue(((Lazy<?>) channel.get(null)).isInitialized());
    }

    @Test
    public void aCallIsRefusedWhileMatching() throws Exception {
        login("100001", "secret1");
        CommonCallManager manager = CommonCallManager.getInstance();
        // A call left over from another test would make isCalling true no matter what, so it is
        // ended first.
        if (manager.isCalling()) manager.finishCallWithReason("previous test", false);
        // LoginsActivity serves only as a host activity, and commitNow adds MatchFragment at once
        // so requireView works on the next line.
        LoginsActivity host = Robolectric.buildActivity(LoginsActivity.class).setup().get();
        MatchFragment tab = new MatchFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.requireView().findViewById(R.id.btnMatch).performClick();
        assertTrue(ConstellationServiceProvider.INSTANCE.currentMatching());
        manager.startCall("300002", "card_anchor");
        // The refusal's toast is posted to the main looper, so the looper is idled before
        // isCalling and the toast text are read.
        ShadowLooper.idleMainLooper();
        assertFalse(manager.isCalling());
        assertEquals("Unable to call now", ShadowToast.getTextOfLatestToast());

        // The wait ends once groupMatchSearching is visible; by then currentMatching must report
        // false.
        await(() -> tab.requireView().findViewById(R.id.groupMatchSearching).getVisibility() == View.VISIBLE);
        assertFalse(ConstellationServiceProvider.INSTANCE.currentMatching());
    }

    @Test
    public void theStartShowsTheUpgradeTheConfigOffers() throws Exception {
        login("100001", "secret1");
        // The offer is set before MainActivity is built so that the config fetched at start
        // includes it; restore clears it again.
        backend.upgradeOffered = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("UpgradeDialog") != null);
    }

    @Test
    public void theStartKeepsTheConfigsLinksAndAsksNoUpgradeWithoutOne() throws Exception {
        login("100001", "secret1");
        // Both values are preset to ones the backend does not send, so the waits and asserts below
        // prove the start overwrote them: the office account becomes "100000", and the share link
        // "social".
        ConfigCenter.Companion.getInstance().getSPrefsUtil().putString("office_account", "-1");
        ConfigCenter.Companion.getInstance().getSPrefsUtil().putString("whats_app_url", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ConfigCenter.Companion.getInstance().getOfficeAccount().equals("100000"));
        assertEquals("https://wa.me/message/SOCIAL", ConfigCenter.Companion.getInstance().getSPrefsUtil().getString("whats_app_url", ""));
        assertEquals("social", AccountManager.getInstance().getPrefs().getString("user_share_link", ""));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("UpgradeDialog"));
    }

    @Test
    public void theHomeTabAsksTheRoleFourAccountTheAlbumTipOnceUntilAgreed() throws Exception {
        login("100004", "secret4");
        // The tip is only expected while this flag is false; the button below sets it to true.
        AccountManager.getInstance().getPreferences().put("open_album_tip", false);
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("AlbumTipDialog") != null);
        // a later resume while it is up asks no second one
        screen.pause().resume();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.cb.mineui.dialog.AlbumTipDialog).count());
        DialogFragment tip = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AlbumTipDialog");
        tip.requireView().findViewById(com.cb.basics.R.id.btn_action).performClick();
        assertTrue(AccountManager.getInstance().getPreferences().get("open_album_tip", false));
        // agreeing loads the languages again: each chip shows once
        androidx.recyclerview.widget.RecyclerView chips = main.findViewById(com.cb.homeui.R.id.country_recyclerview);
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // The sleep and the extra idling give any late reply time to land, so the count is checked
        // again only afterwards.
        await(() -> chips.getAdapter().getItemCount() == 5);
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(5, chips.getAdapter().getItemCount());
        // Agreeing must not close MainActivity.
        assertFalse(main.isFinishing());
        // a chosen chip is marked in the chips too
        chips.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Holders can be rebound while the selection updates, so each poll looks the holder up
        // again and checks it for null.
        await(() -> chips.findViewHolderForAdapterPosition(1) != null && chips.findViewHolderForAdapterPosition(1).itemView.isSelected());
    }
}
