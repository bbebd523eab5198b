package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.cb.homeui.FeedFragment;
import com.cb.homeui.FeedParentFragment;
import com.cb.homeui.R;
import com.social.backend.Backend;
import com.ui.view.StateLayout;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J6: the home tab inside MainActivity lists the backend's hosts, pages, filters by language, likes. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTestBase {
    private FeedParentFragment parent;
    private FeedFragment feed;

    private void openHome(String id) throws Exception {
        Backend.Account account = new Backend.Account();
        account.id = id;
        account.password = "home" + id;
        account.nickname = "Home";
        backend.accounts.put(account.id, account);
        login(id, "home" + id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        openHome("100061");
        assertEquals(Backend.PAGE_SIZE, feed.getAdapter().getItemCount());
        assertEquals("300001", feed.getAdapter().getList().get(0).getId());
        // the day box label counts down from the backend's seconds
        await(() -> parent.viewBinding.tvHomeBox.getText().toString().matches("00:59:5\\d"));
        assertEquals(View.VISIBLE, parent.viewBinding.waitMatchView.getVisibility());

        feed.onLoadMore(feed.viewBinding.refreshLayout);
        await(() -> feed.getAdapter().getItemCount() == 2 * Backend.PAGE_SIZE);

        // a language chip: only its hosts, from page 1
        parent.viewBinding.countryRecyclerview.measure(0, 0);
        parent.viewBinding.countryRecyclerview.layout(0, 0, 2000, 100);
        parent.viewBinding.countryRecyclerview.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(() -> feed.getAdapter().getItemCount() == 3);
        assertEquals("Chloe", feed.getAdapter().getList().get(0).getNickname());
        assertEquals(View.GONE, feed.viewBinding.noUserTv.getVisibility());

        // a language nobody speaks: the recommended hosts, with the notice
        parent.viewBinding.countryRecyclerview.findViewHolderForAdapterPosition(4).itemView.performClick();
        await(() -> feed.viewBinding.noUserTv.getVisibility() == View.VISIBLE);
        assertEquals(Backend.PAGE_SIZE, feed.getAdapter().getItemCount());

        // like, then take it back
        parent.getPresenter().likeOrUnLike("300002", false, 5);
        await(() -> backend.likes.getOrDefault("100061", Set.of()).contains("300002"));
        parent.getPresenter().likeOrUnLike("300002", true, 6);
        await(() -> !backend.likes.get("100061").contains("300002"));
    }

    @Test
    public void failedFirstPageShowsNetErrorLaterPageKeepsList() throws Exception {
        openHome("100062");
        feed.onFeedDataNetError(2);
        assertEquals(Backend.PAGE_SIZE, feed.getAdapter().getItemCount());

        feed.onFeedDataNetError(1);
        StateLayout state = feed.viewBinding.stateLayout;
        assertEquals(0, feed.getAdapter().getItemCount());
        assertTrue(state.getNoContentView().findViewById(R.id.tv_refresh) != null);
    }
}
