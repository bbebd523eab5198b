/*
 * Exercises the match tab, the match success dialog and page, the match history, and the host
 * video feed reached through the home banner, all against the shared backend. signIn creates a
 * fresh account and records it in made so that the @After removes it together with its match
 * history and ends any call still open. opens drains earlier started intents before a tap, so the
 * intent it returns is the one that tap started. tapBanner binds and taps the banner cell for a
 * url. lay gives a list a fixed size so its holders exist. dialog advances the looper and finds
 * the shown success dialog. Tests then assert on views, the call manager's anchor id and the chat
 * intent's peerId.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cb.chat.ui.VideoRecommendActivity;
import com.cb.discover.MatchActivity;
import com.cb.discover.MatchFragment;
import com.cb.discover.MatchHistoryActivity;
import com.cb.discover.MatchSuccessActivity;
import com.cb.discover.MediaFragment;
import com.cb.discover.R;
import com.cb.discover.dialog.MatchSuccessNewDialog;
import com.cb.videocall.CommonCallManager;
import com.net.httpworker.entity.ConstellationUserList;
import com.net.httpworker.entity.PayEventKt;
import com.net.httpworker.entity.Banner;
import com.social.backend.Backend;
import com.youth.banner.adapter.BannerAdapter;
import com.ui.view.video.EmptyControlVideo;
import com.ui.view.video.SampleCoverVideo;
import com.cb.chat.holder.VideoRecommendHolder;
import com.net.httpworker.entity.BlurMsgVideoEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The match tab, its success dialog and history; the host video feed. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends AppTestBase {
    /** The peer the chat route was opened for. */
    static String chatPeer(MainActivity main) {
        // The next started activity is taken off the application's queue, so a second call returns
        // the one after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("peerId");
    }

    /**
     * A RecyclerView creates holders only after measure and layout; an exact 1080 by 1920 size
     * makes findViewHolderForAdapterPosition return holders for the rows that fit.
     */
    static void lay(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** A signed-in account of this test's own, which @After takes back with its matches. */
    static final List<String> made = new ArrayList<>();

    /**
     * The password is derived from the id, so "100081" gets "discover100081". review sets
     * review_mode on the account before the login.
     */
    void signIn(String id, boolean review) throws InterruptedException {
        Backend.Account account = new Backend.Account();
        account.id = id;
        account.password = "discover" + id;
        account.review_mode = review;
        backend.accounts.put(id, account);
        // The id is recorded before login, so the @After removes the account even when login
        // throws.
        made.add(id);
        login(id, account.password);
    }

    @After
    public void dropAccounts() {
        // the feed's and the recommended videos' calls end with their test
        if (CommonCallManager.getInstance().isCalling()) CommonCallManager.getInstance().finishCallWithReason("test end", false);
        // The removals are made while holding the backend's monitor, so code that locks the same
        // object sees both maps change together.
        synchronized (backend) {
            for (String id : made) {
                backend.accounts.remove(id);
                backend.matchHistory.remove(id);
            }
        }
        made.clear();
    }

    /** Runs a tap and gives the screen that it opened. */
    static Intent opens(Runnable tap) throws InterruptedException {
        // The empty loop drains the queue; without it, an intent started before the tap would be
        // returned as the tap's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        tap.run();
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the home tab's banner that links [url], as a user does, and gives the screen it opened. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static Intent tapBanner(MainActivity main, String url) throws InterruptedException {
        com.youth.banner.Banner[] banner = new com.youth.banner.Banner[1];
        // Waits until the banner exists and its adapter holds real items.
        await(() -> (banner[0] = main.findViewById(R.id.banner)) != null && banner[0].getAdapter().getRealCount() > 0);
        BannerAdapter adapter = banner[0].getAdapter();
        int at = 0;
        while (!url.equals(((Banner) adapter.getRealData(at)).getUrl())) at++;
        // Builds and binds a cell for that item so that clicking it runs that item's click
        // handling.
        RecyclerView.ViewHolder cell = adapter.createViewHolder(banner[0], adapter.getItemViewType(at));
        adapter.bindViewHolder(cell, at);
        return opens(cell.itemView::performClick);
    }

    static MatchSuccessNewDialog dialog(MainActivity main) throws InterruptedException {
        MatchSuccessNewDialog[] found = new MatchSuccessNewDialog[1];
        // Advances the main looper by 3.5 seconds of simulated time, so work posted with a delay
        // up to that long runs before the search.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A dialog counts only once its view exists; if several match, the last one in the
                // list is kept.
                if (f instanceof MatchSuccessNewDialog && f.getView() != null) found[0] = (MatchSuccessNewDialog) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void matchTabFindsOnlineHostsAndTheDialogButtonsAct() throws Exception {
        signIn("100081", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom bar's lottieViewCard opens the match tab.
        main.bottomBinding.lottieViewCard.performClick();
        View[] tab = new View[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MatchFragment && f.getView() != null) tab[0] = f.getView();
            }
            return tab[0] != null;
        });
        // The tab's girl_num_tv must show how many hosts have online_state 3.
        long online = backend.hosts.stream().filter(h -> h.online_state == 3).count();
        await(() -> String.valueOf(online).equals(((TextView) tab[0].findViewById(R.id.girl_num_tv)).getText().toString()));

        tab[0].findViewById(R.id.btnMatch).performClick();
        await(() -> tab[0].findViewById(R.id.groupMatchSearching).getVisibility() == View.VISIBLE);
        MatchSuccessNewDialog first = dialog(main);
        // The backend records each match under the account id in matchHistory; entry 0 is the
        // first match.
        List<Backend.Host> history = backend.matchHistory.get("100081");
        Backend.Host matched = history.get(0);
        assertEquals(3, matched.online_state);
        assertEquals(matched.name, ((TextView) first.requireView().findViewById(R.id.tvName)).getText().toString());

        first.requireView().findViewById(R.id.call_btn).performClick();
        // The call button starts a call whose anchor is the matched host's id.
        assertEquals(String.valueOf(matched.id), CommonCallManager.getInstance().getAnchorId());
        // close: the tab is back at its start, and a new match can begin
        first.requireView().findViewById(R.id.ivClose).performClick();
        ShadowLooper.idleMainLooper();
        // After close, the match button is shown again and the searching group is gone.
        assertEquals(View.VISIBLE, tab[0].findViewById(R.id.btnMatch).getVisibility());
        assertEquals(View.GONE, tab[0].findViewById(R.id.groupMatchSearching).getVisibility());

        tab[0].findViewById(R.id.btnMatch).performClick();
        await(() -> tab[0].findViewById(R.id.groupMatchSearching).getVisibility() == View.VISIBLE);
        MatchSuccessNewDialog second = dialog(main);
        second.requireView().findViewById(R.id.ivSayHi).performClick();
        // The second match is history entry 1, and say-hi opens chat with that host as peerId.
        assertEquals(String.valueOf(history.get(1).id), chatPeer(main));

        // the history lists both matches, the latest first
        MatchHistoryActivity page = Robolectric.buildActivity(MatchHistoryActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The list holds both matches; after lay, position 0 shows history entry 1, the latest.
        await(() -> list.getAdapter().getItemCount() == 2);
        lay(list);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals(history.get(1).name, name.getText().toString());
    }

    @Test
    public void theSuccessDialogTellsItsOpenerOfTheCallAndTheHi() throws Exception {
        login("100001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        MatchSuccessNewDialog dialog = new MatchSuccessNewDialog();
        // The first function is the hi listener and the second the call listener, as the recorded
        // order below shows; they return null for Kotlin functions returning Unit.
        dialog.setListener(() -> { told.add("hi"); return null; }, () -> { told.add("call"); return null; });
        android.os.Bundle args = new android.os.Bundle();
        // The anchor is passed under the "anchor" key with id 300002 and name Bella.
        args.putParcelable("anchor", new ConstellationUserList.ConstellationAnchor(300002, null, "Bella", null, null, null));
        dialog.showDialog(main, args);
        ShadowLooper.idleMainLooper();
        dialog.requireView().findViewById(R.id.call_btn).performClick();
        dialog.requireView().findViewById(R.id.ivSayHi).performClick();
        // The order in told follows the clicks: call first, then hi.
        assertEquals(List.of("call", "hi"), told);
    }

    @Test
    public void matchSuccessPageShowsTheHandedHostAndItsButtonsAct() throws Exception {
        login("100001", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchSuccessActivity.class)
                .putExtra("anchorInfo", new ConstellationUserList.ConstellationAnchor(300002, null, "Bella", null, null, null));
        MatchSuccessActivity page = Robolectric.buildActivity(MatchSuccessActivity.class, intent).setup().get();
        // The content text is built from the anchor's name: "Bella" gives "You and Bella like each
        // other".
        assertEquals("You and Bella like each other", ((TextView) page.findViewById(R.id.content_tv)).getText().toString());
        page.findViewById(R.id.call_her_btn).performClick();
        // Calling from this page sets the pay event's order source before the call starts.
        assertEquals("Constellation_n_success", PayEventKt.getPayEventValue().getOrder_source());
        assertEquals("300002", CommonCallManager.getInstance().getAnchorId());
        page.findViewById(R.id.hi_btn).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("300002", next.getStringExtra("peerId"));
        // Hi opens chat with peer 300002 and closes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void videoFeedShowsTheHostsPagesOnAndPausesWithItsPage() throws Exception {
        signIn("100083", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner linked to "/video/recommend/activity" opens the intent that the feed's
        // activity is then built with.
        Intent page = tapBanner(main, "/video/recommend/activity");
        ActivityController<VideoRecommendActivity> host = Robolectric.buildActivity(VideoRecommendActivity.class, page).setup();
        MediaFragment feed = (MediaFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.fl_videos);
        RecyclerView list = feed.requireView().findViewById(R.id.recycler_view);
        // The first page holds CARD_PAGE_SIZE hosts, and the guide overlay shows.
        await(() -> list.getAdapter().getItemCount() == Backend.CARD_PAGE_SIZE);
        assertEquals(View.VISIBLE, feed.requireView().findViewById(R.id.flGuide).getVisibility());
        lay(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(backend.hosts.get(0).name, ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        // a host shown within five of the end asks for the next page: the last four hosts
        list.scrollToPosition(7);
        // Scrolling alone binds nothing; this layout binds position 7, which asks for the next
        // page.
        lay(list);
        await(() -> list.getAdapter().getItemCount() == backend.hosts.size());
        lay(list);
        View shown = list.findViewHolderForAdapterPosition(7).itemView;
        shown.findViewById(R.id.video_play_btn).performClick();
        EmptyControlVideo player = shown.findViewById(R.id.video_player);
        // Tapping play moves the player to state 2; pausing the activity moves it to state 5, and
        // resuming returns it to 2.
        assertEquals(2, player.getCurrentState());
        host.pause();
        assertEquals(5, player.getCurrentState());
        host.resume();
        assertEquals(2, player.getCurrentState());
        // the resume keeps the pages shown: none comes twice
        for (int i = 0; i < 50; i++, Thread.sleep(10)) ShadowLooper.idleMainLooper();
        assertEquals(backend.hosts.size(), list.getAdapter().getItemCount());

        shown.findViewById(R.id.ivCall).performClick();
        // The cell at position 7 calls host 7.
        assertEquals(String.valueOf(backend.hosts.get(7).id), CommonCallManager.getInstance().getAnchorId());
    }

    @Test
    public void recommendedVideosPageTheUnlockedCardVideosAndCallTheirHost() throws Exception {
        signIn("100086", false);
        Backend.Host bella = backend.hosts.get(1);
        // The backend maps the account to the host ids it has unlocked; only Bella's videos are
        // unlocked here.
        backend.unlocked.put("100086", new ArrayList<>(List.of(bella.id)));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            VideoRecommendActivity page = Robolectric.buildActivity(VideoRecommendActivity.class, tapBanner(main, "/video/recommend/activity")).setup().get();
            RecyclerView list = page.findViewById(R.id.rv_recommend);
            // Waits for the single unlocked entry and for the list to become visible.
            await(() -> list.getAdapter().getItemCount() == 1 && list.getVisibility() == View.VISIBLE);
            lay(list);
            View cell = list.findViewHolderForAdapterPosition(0).itemView;
            cell.findViewById(R.id.tv_recommend_call).performClick();
            assertEquals(String.valueOf(bella.id), CommonCallManager.getInstance().getAnchorId());
        } finally {
            backend.unlocked.remove("100086");
        }
    }

    @Test
    public void theHomeBannerOpensTheHistoryOfTheMatchesJustMade() throws Exception {
        signIn("100085", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View strip = main.findViewById(R.id.wait_match_view);
        // The wait-match strip shows on the home screen; tapping it opens MatchActivity.
        await(() -> strip.getVisibility() == View.VISIBLE);
        MatchActivity match = Robolectric.buildActivity(MatchActivity.class, opens(strip::performClick)).setup().get();
        // Waits until a host is matched, so the history holds one entry.
        await(() -> match.getPresenter().getMatchedAnchorInfo().getValue() != null);
        match.finish();

        Intent history = tapBanner(main, "/match/history/activity");
        MatchHistoryActivity page = Robolectric.buildActivity(MatchHistoryActivity.class, history).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        lay(list);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals(backend.matchHistory.get("100085").get(0).name, name.getText().toString());

        // a pull asks again and ends: a match made since shows
        backend.matchHistory.get("100085").add(backend.hosts.get(0));
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        // autoRefresh returns true when the pull starts.
        assertTrue(refresh.autoRefresh());
        await(() -> {
            // Each poll advances the looper by 100 ms, so the refresh can run to its end and its
            // state returns to None.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() == 2 && refresh.getState() == RefreshState.None;
        });
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void recommendedVideoCellHidesThePlayerControls() {
        SampleCoverVideo player = new SampleCoverVideo(RuntimeEnvironment.getApplication());
        player.setId(R.id.video_player);
        android.widget.FrameLayout cell = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());
        cell.addView(player);
        // Binding position 0 must hide the title, back and fullscreen controls of the player in
        // the cell.
        new VideoRecommendHolder(cell).onBind(0, new BlurMsgVideoEntity(5, "300002", "http://127.0.0.1/v/5.mp4"));
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());
        assertEquals(View.GONE, player.getBackButton().getVisibility());
        assertEquals(View.GONE, player.getFullscreenButton().getVisibility());
    }

    @Test
    public void anAccountWithNoMatchesSeesTheEmptyHistory() throws Exception {
        signIn("100082", false);
        MatchHistoryActivity page = Robolectric.buildActivity(MatchHistoryActivity.class).setup().get();
        com.ui.view.StateLayout state = page.findViewById(R.id.state_layout);
        // For an account with no matches, the no-content view shows, the list is gone, and the
        // no-content view has its tv_refresh.
        await(() -> state.getNoContentView().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.recycler_view).getVisibility());
        assertNotNull(state.getNoContentView().findViewById(R.id.tv_refresh));
    }
}
