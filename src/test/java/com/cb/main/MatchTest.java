package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import com.cb.discover.MatchActivity;
import com.cb.discover.R;
import com.library.common.handler.ThreadPool;
import com.net.httpworker.entity.ConstellationUserList;
import com.social.backend.Backend;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The match screen asks the backend for a match, gets an online host and keeps it in the history;
 * left by Back before its dialog it shows nothing, left by Home it shows the dialog on the return.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTest extends AppTestBase {
    @Test
    public void matchingFindsAnOnlineHostAndShowsIt() throws Exception {
        login("100001", "secret1");
        ActivityController<MatchActivity> screen = Robolectric.buildActivity(MatchActivity.class).setup();
        MatchActivity page = screen.get();
        await(() -> page.getPresenter().getMatchedAnchorInfo().getValue() != null);

        ConstellationUserList.ConstellationAnchor matched = page.getPresenter().getMatchedAnchorInfo().getValue().getList().get(0);
        Backend.Host host = backend.hosts.stream().filter(h -> h.id == matched.getId()).findFirst().get();
        assertEquals(3, host.online_state);
        List<Backend.Host> history = backend.matchHistory.get("100001");
        assertEquals(host, history.get(history.size() - 1));

        // Back before the success dialog's 3.5 s: the screen goes with its pending dialog, and the app runs on without it.
        page.findViewById(R.id.ivBack).performClick();
        assertTrue(page.isFinishing());
        screen.pause().stop().destroy();
        java.lang.reflect.Field pending = MatchActivity.class.getDeclaredField("showMatchSuccessRunnable");
        pending.setAccessible(true);
        assertFalse(ThreadPool.INSTANCE.getMainHandler().getValue().hasCallbacks((Runnable) pending.get(page)));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void homeBeforeTheSuccessDialogShowsItOnTheReturn() throws Exception {
        login("100001", "secret1");
        ActivityController<MatchActivity> screen = Robolectric.buildActivity(MatchActivity.class).setup();
        await(() -> screen.get().getPresenter().getMatchedAnchorInfo().getValue() != null);
        long host = screen.get().getPresenter().getMatchedAnchorInfo().getValue().getList().get(0).getId();

        // Home at once: the screen saves its state and stops, and the dialog's 3.5 s pass while it is away.
        screen.pause().saveInstanceState(new Bundle()).stop();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        screen.restart().resume();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("MatchSuccessNewDialog");
        assertTrue(dialog.getDialog().isShowing());
        ConstellationUserList.ConstellationAnchor shown = dialog.requireArguments().getParcelable("anchor");
        assertEquals(host, shown.getId());
    }
}
