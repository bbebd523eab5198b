/*
 * Opens MainActivity as a freshly seeded account, finds the home tab's FeedParentFragment and the
 * FeedFragment nested two child managers below it, and keeps both in fields for the test bodies.
 * The tests drive the feed through its grid, its load-more entry, the language chips and its
 * network-error callback. They check the adapter counts against Backend.PAGE_SIZE and the
 * backend's likes. One test empties the seeded label list by reflection while holding the backend
 * lock and restores it in finally, with an RxJava error handler collecting any errors in between.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import com.cb.homeui.FeedFragment;
import com.cb.homeui.FeedParentFragment;
import com.cb.homeui.R;
import com.social.backend.Backend;
import com.ui.view.StateLayout;
import java.util.Set;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab inside MainActivity lists the backend's hosts, pages, filters by language, likes. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTestBase {
    private FeedParentFragment parent;
    private FeedFragment feed;

    /**
     * Seeds the account with a password derived from its id, logs in, then polls until the feed
     * adapter holds hosts.
     */
    private void openHome(String id) throws Exception {
        Backend.Account account = new Backend.Account();
        account.id = id;
        account.password = "home" + id;
        account.nickname = "Home";
        backend.accounts.put(account.id, account);
        login(id, "home" + id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The parent is searched first; the child search runs only once a parent is found, and the
        // last FeedFragment seen wins.
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof FeedParentFragment && f.getView() != null) parent = (FeedParentFragment) f;
            }
            if (parent == null) return false;
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof FeedFragment) feed = (FeedFragment) c;
                }
            }
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void showsHostsPagesFiltersAndLikes() throws Exception {
        // Seeded before opening so the first page already shows host 300001 as liked; a mutable
        // LinkedHashSet is needed because the unlike later removes from it, and Set.of alone is
        // immutable.
        backend.likes.put("100061", new java.util.LinkedHashSet<>(Set.of("300001")));
        openHome("100061");
        assertEquals(Backend.PAGE_SIZE, feed.getAdapter().getItemCount());
        assertEquals("300001", feed.getAdapter().getList().get(0).getId());
        // the host the account likes reads "Liked", and a tap takes the like back
        RecyclerView grid = feed.viewBinding.recyclerView;
        // Measures with exact 1080x1920 specs and lays out on every call, so the holder at
        // position 0 is looked up fresh after the like changes it.
        Supplier<TextView> like = () -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            return grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like);
        };
        assertEquals(parent.getString(R.string.feed_liked), like.get().getText().toString());
        like.get().performClick();
        await(() -> !backend.likes.get("100061").contains("300001"));
        await(() -> like.get().getText().toString().equals(parent.getString(R.string.feed_like)));

        // Calls onLoadMore directly to ask for page 2; a count of 2 x PAGE_SIZE shows the page was
        // appended rather than replacing page 1.
        feed.onLoadMore(feed.viewBinding.refreshLayout);
        await(() -> feed.getAdapter().getItemCount() == 2 * Backend.PAGE_SIZE);

        // a language chip: only its hosts, from page 1
        parent.viewBinding.countryRecyclerview.measure(0, 0);
        parent.viewBinding.countryRecyclerview.layout(0, 0, 2000, 100);
        // The chip at position 2 narrows the list to three hosts, and the first one is checked by
        // nickname.
        parent.viewBinding.countryRecyclerview.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(() -> feed.getAdapter().getItemCount() == 3);
        assertEquals("Chloe", feed.getAdapter().getList().get(0).getNickname());
        assertEquals(View.GONE, feed.viewBinding.noUserTv.getVisibility());

        // a language nobody speaks: the recommended hosts, with the notice
        parent.viewBinding.countryRecyclerview.findViewHolderForAdapterPosition(4).itemView.performClick();
        await(() -> feed.viewBinding.noUserTv.getVisibility() == View.VISIBLE);
        assertEquals(Backend.PAGE_SIZE, feed.getAdapter().getItemCount());

    }

    @Test
    public void anEmptyLabelListGivesTheHomeTabAndTheHotPageNoLabels() throws Exception {
        // Reaches the backend's private seed and its labels JsonArray by reflection; the array is
        // changed in place, so kept holds a deep copy to put back.
        java.lang.reflect.Field home = Backend.class.getDeclaredField("seed");
        home.setAccessible(true);
        Object seed = home.get(backend);
        java.lang.reflect.Field field = seed.getClass().getDeclaredField("labels");
        field.setAccessible(true);
        com.google.gson.JsonArray labels = ((com.google.gson.JsonElement) field.get(seed)).getAsJsonArray();
        com.google.gson.JsonArray kept = labels.deepCopy();
        // Cleared while holding the backend's lock, the same lock held when the labels are
        // restored in finally.
        synchronized (backend) {
            while (labels.size() > 0) labels.remove(0);
        }
        // an answer that throws on the main thread is reported here, as it would end the app
        java.util.List<Throwable> thrown = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            openHome("100063");
            // Idles the main looper fifty times with 10 ms sleeps in between, giving the label
            // request time to be answered and handled on the main thread before the error list is
            // checked.
            for (int i = 0; i < 50; i++, Thread.sleep(10)) org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertEquals(java.util.List.of(), thrown);
            // The hot page view records whether labels were delivered; with an empty list,
            // labelsTold becomes true while labels stays null.
            StorePopupsTest.HotPage view = new StorePopupsTest.HotPage();
            com.cb.home.presenter.HotPresenter presenter = new com.cb.home.presenter.HotPresenter();
            presenter.onAttachView(view);
            presenter.start();
            await(() -> view.labelsTold);
            assertEquals(null, view.labels);
            presenter.onDetach();
        } finally {
            // Resetting the handler and restoring the labels in finally keeps this change from
            // reaching later tests even when an assertion fails.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
            synchronized (backend) {
                labels.addAll(kept);
            }
        }
    }

    @Test
    public void failedFirstPageShowsNetErrorLaterPageKeepsList() throws Exception {
        openHome("100062");
        // An error for page 2 leaves the loaded page in place; an error for page 1 empties the
        // adapter and brings up the state layout's view with its refresh button.
        feed.onFeedDataNetError(2);
        assertEquals(Backend.PAGE_SIZE, feed.getAdapter().getItemCount());

        feed.onFeedDataNetError(1);
        StateLayout state = feed.viewBinding.stateLayout;
        assertEquals(0, feed.getAdapter().getItemCount());
        assertTrue(state.getNoContentView().findViewById(R.id.tv_refresh) != null);
    }
}
