package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cb.discover.MatchActivity;
import com.cb.discover.R;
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

/** J10: the match screen asks the backend for a match, gets an online host and keeps it in the history. */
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

        // Back before the success dialog's 3.5 s: the screen goes, and the app runs on without it.
        page.findViewById(R.id.ivBack).performClick();
        assertTrue(page.isFinishing());
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }
}
