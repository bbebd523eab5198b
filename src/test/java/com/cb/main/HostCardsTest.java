package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import account.AccountManager;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.cb.discover.R;
import com.cb.discover.video.FeedCardFragment;
import com.ui.view.video.EmptyControlVideo;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The cards tab inside MainActivity shows the backend's hosts a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class HostCardsTest extends AppTestBase {
    @Test
    public void showsTheSeededHostsAndLoadsMoreNearTheEnd() throws Exception {
        login("100001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric adds the window hidden, where no Lottie view plays. Shown while the home tab is on screen, no
        // guide plays there: it waits for the cards tab (hidden again, so that it stays on screen till shown).
        android.view.ViewRootImpl root = main.getWindow().getDecorView().getViewRootImpl();
        root.dispatchAppVisibility(true);
        for (int i = 0; i < 20; i++, Thread.sleep(100)) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        root.dispatchAppVisibility(false);
        main.bottomBinding.lottieViewCard.performClick();
        View page = cardsPage(main);
        ViewPager2 pager = page.findViewById(R.id.recycler_view);
        await(() -> pager.getAdapter().getItemCount() == 10);
        assertEquals("Aria", ((TextView) card(pager, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("India", ((TextView) card(pager, 0).findViewById(R.id.tv_country)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.card_guide).getVisibility());
        // A purchase from the cards tab reports it as its root.
        app.route.DialogRouter.showDialog("8101", new android.os.Bundle());
        ShadowLooper.idleMainLooper();
        assertEquals("card_list", com.net.httpworker.entity.PayEventKt.getPayEventValue().getRoot());

        // Settling on the 8th of 10 cards asks for page 2, which fails; settling on the 7th plays it and asks for
        // page 2 again: the last 4 hosts.
        backend.failOnce.add("/v1/anchor/list/card");
        pager.setCurrentItem(7, false);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        await(() -> !backend.failOnce.contains("/v1/anchor/list/card"));
        for (int i = 0; i < 20; i++, Thread.sleep(10)) ShadowLooper.idleMainLooper();
        pager.setCurrentItem(6, false);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        await(() -> pager.getAdapter().getItemCount() == 14);
        EmptyControlVideo player = card(pager, 6).findViewById(R.id.video_player);
        assertEquals(2, player.getCurrentState());
        assertEquals("Nora", ((TextView) card(pager, 13).findViewById(R.id.tv_name)).getText().toString());

        // Shown, the guide plays once (1.5 s) and hides, and the main screen goes on with the clock running.
        root.dispatchAppVisibility(true);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, page.findViewById(R.id.card_guide).getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        assertFalse(main.isFinishing());
        // hidden again, so that no later test's frame draws this window
        root.dispatchAppVisibility(false);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aFailedFirstPageShowsTheErrorViewAndItsRefreshLoadsAgain() throws Exception {
        AccountManager.getInstance().logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBinding.lottieViewCard.performClick();
        View page = cardsPage(main);
        View error = page.findViewById(R.id.state_layout);
        ViewPager2 pager = page.findViewById(R.id.recycler_view);
        View[] refresh = new View[1];
        await(() -> {
            View v = ((com.ui.view.StateLayout) error).getNoNetworkView();
            refresh[0] = v.findViewById(R.id.tv_refresh);
            return v.getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, pager.getVisibility());

        login("100001", "secret1");
        refresh[0].performClick();
        await(() -> pager.getVisibility() == View.VISIBLE && pager.getAdapter().getItemCount() == 10);
    }

    static View cardsPage(MainActivity main) throws InterruptedException {
        View[] page = new View[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof FeedCardFragment && f.getView() != null) page[0] = f.getView();
            }
            return page[0] != null;
        });
        return page[0];
    }

    static View card(ViewPager2 pager, int position) throws InterruptedException {
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        await(() -> {
            rv.scrollToPosition(position);
            holder[0] = rv.findViewHolderForAdapterPosition(position);
            return holder[0] != null;
        });
        return holder[0].itemView;
    }
}
