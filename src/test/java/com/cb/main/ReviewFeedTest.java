/*
 * Checks that a review-mode account's home tab hosts a grid fed with pages of hosts, using
 * Robolectric and the in-process backend. The test registers the account, logs in, starts
 * MainActivity, and searches the fragment tree until a FeedReviewFragment with a view exists. It
 * then checks the grid's item count at three points: after the first page, after onLoadMore adds a
 * second page, and after an empty page-1 answer whose retry reloads one page. In between, the grid
 * is measured and laid out so a view holder exists, and tapping its call icon must fill the shared
 * pay event.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cb.homeui.FeedParentFragment;
import com.cb.homeui.FeedReviewFragment;
import com.cb.homeui.R;
import com.net.httpworker.entity.PayEventKt;
import com.social.backend.Backend;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A review account's home tab is the review grid: hosts, next page, the call icon, empty retry. */
@RunWith(RobolectricTestRunner.class)
public class ReviewFeedTest extends AppTestBase {
    @Test
    public void reviewGridShowsHostsPagesAndCalls() throws Exception {
        Backend.Account account = new Backend.Account();
        account.id = "100071";
        account.password = "review71";
        // The account must be put into backend.accounts with this id and password before login is
        // called. review_mode is the only flag set, and it is what the test relies on to get
        // FeedReviewFragment as the home content.
        account.review_mode = true;
        backend.accounts.put(account.id, account);
        login("100071", "review71");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One-element arrays let the await lambda hand results back out, because Java lambdas may
        // only capture effectively final locals.
        FeedReviewFragment[] review = new FeedReviewFragment[1];
        RecyclerView[] grid = new RecyclerView[1];
        await(() -> {
            // The search goes three levels deep: FeedParentFragment, then each of its child hosts,
            // then their children. Only a fragment whose view exists is kept, since requireView
            // below throws without one.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof FeedParentFragment)) continue;
                for (Fragment host : f.getChildFragmentManager().getFragments()) {
                    for (Fragment c : host.getChildFragmentManager().getFragments()) {
                        if (c instanceof FeedReviewFragment && c.getView() != null) review[0] = (FeedReviewFragment) c;
                    }
                }
            }
            if (review[0] == null) return false;
            grid[0] = review[0].requireView().findViewById(R.id.recyclerView);
            // The wait ends only when the adapter holds exactly Backend.PAGE_SIZE items, one full
            // first page.
            return grid[0].getAdapter().getItemCount() == Backend.PAGE_SIZE;
        });
        // the first page is asked once: it shows once as the clock runs
        Thread.sleep(1000);
        // Real time passes for background work, and the main looper's clock is moved five seconds
        // ahead so that delayed posts run before the count is checked again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Backend.PAGE_SIZE, grid[0].getAdapter().getItemCount());

        // onLoadMore is called directly with the refresh layout, so the grid must reach 2 ×
        // PAGE_SIZE items.
        review[0].onLoadMore(review[0].requireView().findViewById(R.id.refreshLayout));
        await(() -> grid[0].getAdapter().getItemCount() == 2 * Backend.PAGE_SIZE);

        // Robolectric binds no holders until the list is measured and laid out; without this,
        // findViewHolderForAdapterPosition would return null.
        grid[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid[0].layout(0, 0, 1080, 1920);
        grid[0].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_video_call).performClick();
        // The order source and host id read here come from the shared pay event that the tap just
        // set; host 300002 sits at position 1 of the backend's list.
        assertEquals("anchor_list_call_a", PayEventKt.getPayEventValue().getOrder_source());
        assertEquals("300002", PayEventKt.getPayEventValue().getAnchor_id());

        // an empty answer with nothing shown: the empty view, whose retry asks for page 1 again
        review[0].onRequestRefreshAnim();
        // The empty list for page 1 is handed straight to the fragment, without a backend request.
        review[0].onFeedData(1, false, Collections.emptyList());
        View empty = review[0].requireView().findViewById(R.id.tv_refresh);
        empty.performClick();
        // The retry must bring back exactly one page, not an empty grid.
        await(() -> grid[0].getAdapter().getItemCount() == Backend.PAGE_SIZE);
    }
}
