package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cb.homeui.FeedFragment;
import com.cb.homeui.FeedParentFragment;
import com.cb.homeui.FeedReviewFragment;
import com.cb.homeui.R;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.social.backend.Backend;
import java.time.Duration;
import java.util.Set;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 11: one host list with pictures the backend serves; the home grid (and its review form) pages on and likes. */
@RunWith(RobolectricTestRunner.class)
public class ScreenFaultsTest extends AppTestBase {
    private MainActivity main;

    private Fragment openHome(String id, boolean review, Class<? extends Fragment> page) throws Exception {
        Backend.Account account = new Backend.Account();
        account.id = id;
        account.password = "faults" + id;
        account.review_mode = review;
        backend.accounts.put(account.id, account);
        login(id, "faults" + id);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof FeedParentFragment)) continue;
                for (Fragment host : f.getChildFragmentManager().getFragments()) {
                    for (Fragment c : host.getChildFragmentManager().getFragments()) {
                        if (page.isInstance(c) && c.getView() != null) found[0] = c;
                    }
                }
            }
            if (found[0] == null) return false;
            RecyclerView grid = found[0].requireView().findViewById(R.id.recyclerView);
            return grid.getAdapter().getItemCount() > 0;
        });
        // the start's answers all in: the first page came once
        settle();
        return found[0];
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Pulls up through the refresh layout itself, as a user does, until the grid holds [count] and the layout is idle again. */
    private static void pullUp(View page, int count) throws InterruptedException {
        SmartRefreshLayout layout = page.findViewById(R.id.refreshLayout);
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        assertTrue(layout.autoLoadMore());
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return grid.getAdapter().getItemCount() == count && layout.getState() == RefreshState.None;
        });
    }

    @Test
    public void oneHostListWithServedPictures() throws Exception {
        JsonObject anchor = backend.anchors.get(7);
        Backend.Host host = backend.hosts.get(7);
        assertEquals(String.valueOf(host.id), anchor.get("id").getAsString());
        assertEquals(host.name, anchor.get("nickname").getAsString());
        assertEquals(host.avatar, anchor.get("avatar").getAsString());
        assertTrue(host.avatar.startsWith(backend.url() + "/img/"));
        try (Response picture = new OkHttpClient().newCall(new Request.Builder().url(host.avatar).build()).execute()) {
            assertEquals("image/png", picture.header("Content-Type"));
            assertEquals("PNG", new String(picture.body().bytes(), 1, 3, "US-ASCII"));
        }
    }

    @Test
    public void homeGridPagesToTheEndAndLikes() throws Exception {
        backend.likes.put("100081", new java.util.LinkedHashSet<>(Set.of("300001")));
        FeedFragment feed = (FeedFragment) openHome("100081", false, FeedFragment.class);
        FeedParentFragment parent = (FeedParentFragment) feed.getParentFragment().getParentFragment();
        // each language chip once
        assertEquals(5, parent.viewBinding.countryRecyclerview.getAdapter().getItemCount());
        assertEquals(Backend.PAGE_SIZE, feed.getAdapter().getItemCount());

        pullUp(feed.requireView(), 2 * Backend.PAGE_SIZE);
        pullUp(feed.requireView(), backend.hosts.size());

        RecyclerView grid = feed.viewBinding.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // the host the account likes already reads "Liked"; a tap removes the like, another likes her again
        String first = feed.getAdapter().getList().get(0).getId();
        TextView liked = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like);
        assertEquals(main.getString(R.string.feed_liked), liked.getText().toString());
        liked.performClick();
        await(() -> !backend.likes.get("100081").contains(first));
        await(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            TextView like = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like);
            return !like.isSelected() && like.getText().toString().equals(main.getString(R.string.feed_like));
        });
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like).performClick();
        await(() -> backend.likes.get("100081").contains(first));
    }

    @Test
    public void reviewGridShowsEachHostOnceAndPagesOn() throws Exception {
        FeedReviewFragment review = (FeedReviewFragment) openHome("100082", true, FeedReviewFragment.class);
        RecyclerView grid = review.requireView().findViewById(R.id.recyclerView);
        assertEquals(Backend.PAGE_SIZE, grid.getAdapter().getItemCount());
        pullUp(review.requireView(), 2 * Backend.PAGE_SIZE);
    }
}
