/*
 * Checks click listeners from app.call.listeners and RankAdapter by calling onClick on bare views
 * and reading the next activity the application started. The next helper idles the main looper
 * first, so launches posted to it are recorded, then takes one intent off the shadow's queue. It
 * returns null when nothing was started. One test covers the screens opened without a target.
 * Another checks that Say Hi greets every listed host and does not list them again. A third checks
 * that private media opens only when unlocked, and the last that a rank place opens a profile only
 * when the adapter is set to hosts.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.call.listeners.MiscClickListener;
import app.call.listeners.PrivateMediaClickListener;
import app.call.listeners.SingleArgClickListener;
import com.cb.chat.adapter.PrivateMediaAdapter;
import com.cb.chat.ui.ChattingActivity;
import com.cb.homeui.adapter.RankAdapter;
import com.cb.homeui.anchor.AnchorProfileActivity;
import com.cb.homeui.anchor.ImgPreviewActivity;
import com.cb.storeui.R;
import com.cb.storeui.dialog.SayHiDialog;
import com.net.httpworker.entity.RankBean;
import com.net.httpworker.entity.RankData;
import com.net.httpworker.entity.anchor.AnchorBean;
import com.net.httpworker.entity.anchor.PrivateMedia;
import com.net.httpworker.entity.anchor.PrivateMediaAnchor;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import web.WebActivity;

/** The click tables of app/call/listeners reach their handlers, and the rules those handlers keep. */
@RunWith(RobolectricTestRunner.class)
public class CallClicksTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Consumes the intent it returns, so a call after a launch yields that launch once and then
     * null; the tests assert that nothing opened this way.
     */
    private Intent next() {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tablesWithoutTargetsOpenTheirScreens() {
        View view = new View(app);
        // Listener 2 of MiscClickListener opens the web screen with a non-empty webUrl extra; only
        // the class and the presence of a URL are checked.
        new MiscClickListener(2).onClick(view);
        Intent terms = next();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("webUrl").length() > 0);
        // Listener 1 of SingleArgClickListener leads to ChattingActivity.
        new SingleArgClickListener(1).onClick(view);
        assertEquals(ChattingActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void sayHiGreetsTheListedHostsOnce() throws Exception {
        login("100001", "secret1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SayHiDialog dialog = new SayHiDialog();
        dialog.showDialog(host, null);
        // Waits for the dialog's host list to arrive before greeting, so the hosts recorded below
        // are the ones the click sends to.
        await(() -> !dialog.getAnchors().isEmpty());
        List<String> listed = new ArrayList<>();
        for (AnchorBean a : dialog.getAnchors()) listed.add(a.getId());
        dialog.getView().findViewById(R.id.tv_dialog_action).performClick();
        // getOrDefault with an empty set keeps the check false, rather than failing, while the
        // backend has no greeting yet for 100001.
        await(() -> backend.greeted.getOrDefault("100001", Set.of()).containsAll(listed));
        // The dialog dismisses itself once the greetings are sent.
        await(() -> !dialog.isAdded());

        SayHiDialog again = new SayHiDialog();
        again.showDialog(host, null);
        await(() -> again.getView() != null);
        // The sleep and idle give the second dialog's host load time to post its result before the
        // list is read.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        for (AnchorBean a : again.getAnchors()) assertFalse(listed.contains(a.getId()));
    }

    @Test
    public void lockedPrivateMediaStaysShutAndOpenPhotosShow() {
        PrivateMediaAdapter adapter = new PrivateMediaAdapter(app);
        ImageView lock = new ImageView(app);
        TextView text = new TextView(app);
        // Builds a media item in its locked state; set_lock(false) below is the only change
        // between the two clicks.
        PrivateMedia locked = new PrivateMedia(1, "http://127.0.0.1/p/1.jpg", true, "3", 3, "0", "0", "", false,
                true, false, 9014, 6, 10);
        PrivateMediaAnchor anchor = new PrivateMediaAnchor(300001, "Ann", "", List.of(locked));
        new PrivateMediaClickListener(locked, lock, text, adapter, 0, anchor).onClick(new View(app));
        // A locked item starts no screen and keeps the lock icon visible.
        assertNull(next());
        assertEquals(View.VISIBLE, lock.getVisibility());

        // Same item with a fresh listener after unlocking: the preview now starts with the item's
        // URL as media_url, and the lock icon is hidden.
        locked.set_lock(false);
        new PrivateMediaClickListener(locked, lock, text, adapter, 0, anchor).onClick(new View(app));
        Intent preview = next();
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://127.0.0.1/p/1.jpg", preview.getStringExtra("media_url"));
        assertEquals(View.GONE, lock.getVisibility());
    }

    @Test
    public void aRankPlaceOpensTheHostOnlyInTheHostsRank() {
        RankAdapter adapter = new RankAdapter();
        List<RankBean> ranks = new ArrayList<>();
        ranks.add(new RankBean("300001", "Ann", 10, null, null, null, 1));
        ranks.add(new RankBean("300002", "Bea", 5, null, null, null, 1));
        View place = new View(app);
        // Tag 1 is read as the index into the rank list, so the expected profile is the second
        // entry, 300002.
        place.setTag(1);
        // With the hosts supplier returning false, the click opens nothing. Returning true, the
        // same place opens AnchorProfileActivity with anchorId 300002, the bean's string id read
        // as an int.
        adapter.setHosts(() -> false);
        RankAdapter.onRankItemClick(adapter, new RankData(ranks), place);
        assertNull(next());
        adapter.setHosts(() -> true);
        RankAdapter.onRankItemClick(adapter, new RankData(ranks), place);
        Intent profile = next();
        assertEquals(AnchorProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(300002, profile.getIntExtra("anchorId", 0));
    }
}
