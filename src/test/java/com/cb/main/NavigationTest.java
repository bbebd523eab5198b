/*
 * Checks three groups of behaviour. ContentRouter.navigate dispatches on its kind string: it opens
 * the game list or the game web page, launches a browser view intent, or starts nothing at all.
 * YxListActivity orders games by plays and, after a resume, lists the game just played under its
 * own games. The ImageViewExtKt helpers hide an image that has no URL and pick the online or
 * offline badge. Game URLs are built on backend.url(), so every page load goes to the in-memory
 * backend.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.route.ContentRouter;
import app.route.ImageViewExtKt;
import com.cb.gamekit.R;
import com.cb.yx.YxListActivity;
import com.cb.yx.YxWebActivity;
import com.net.httpworker.entity.yx.RedirectConfig;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Redirects open their targets; the game list and pages. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTestBase {
    /**
     * Intents that navigate starts from the application context are read back through
     * shadowOf(app).
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachRedirectKindOpensItsTarget() throws Exception {
        login("100001", "secret1");
        // "yx_list" needs no RedirectConfig. The "banner" source is passed on as the "source"
        // extra.
        ContentRouter.navigate(app, "banner", "yx_list", null);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(YxListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("banner", list.getStringExtra("source"));

        // For "yx", the URL is the second RedirectConfig argument. Building YxWebActivity from the
        // started intent confirms that the WebView loads exactly that URL.
        ContentRouter.navigate(app, "banner", "yx", new RedirectConfig(null, backend.url() + "/yx/game/1"));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(YxWebActivity.class.getName(), web.getComponent().getClassName());
        YxWebActivity page = Robolectric.buildActivity(YxWebActivity.class, web).setup().get();
        assertEquals(backend.url() + "/yx/game/1", shadowOf(page.webView).getLastLoadedUrl());

        // The browser case is started from a plain Activity, and its ACTION_VIEW intent, carrying
        // the URL as its data, is read from that activity's shadow.
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ContentRouter.navigate(screen, "banner", "browser", new RedirectConfig(null, "https://example.com/event"));
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/event"), browser.getData());

        // An empty yx URL, this native content and an unknown kind each start nothing. Any of them
        // that did start something would be queued on the app shadow and fail the single
        // assertNull below.
        ContentRouter.navigate(app, "banner", "yx", new RedirectConfig(null, ""));
        ContentRouter.navigate(app, "banner", "native", new RedirectConfig(new RedirectConfig.NativeContent("other", 300001), null));
        ContentRouter.navigate(app, "banner", "unknown", null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theGameListShowsGamesByPlaysAndRemembersThePlayedOne() throws Exception {
        login("100001", "secret1");
        ActivityController<YxListActivity> controller = Robolectric.buildActivity(YxListActivity.class).setup();
        YxListActivity page = controller.get();
        // The backend serves three hot games. Sorted by plays, Ludo comes first and Carrom third.
        await(() -> page.getHotAdapter().getItemCount() == 3);
        assertEquals("Ludo", page.getHotAdapter().getList().get(0).getGame_title());
        assertEquals("Carrom", page.getHotAdapter().getList().get(2).getGame_title());

        RecyclerView hot = page.findViewById(R.id.rv_hot_games);
        // Tapping Carrom's row starts YxWebActivity with the game URL in the "url" extra. The
        // backend also records game "2" as the first entry in this user's played list.
        hot.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(YxWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.url() + "/yx/game/2", web.getStringExtra("url"));
        await(() -> "2".equals(backend.played.getOrDefault("100001", List.of()).stream().findFirst().orElse(null)));

        // Pausing and resuming makes the page reload its own games, which now start with Carrom
        // and make rv_my_games visible.
        controller.pause().resume();
        await(() -> page.getMyAdapter().getItemCount() > 0 && "Carrom".equals(page.getMyAdapter().getList().get(0).getGame_title()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rv_my_games).getVisibility());
        // onBackClick is static and takes the activity and a view, here null; it finishes the
        // page.
        YxListActivity.onBackClick(page, null);
        assertEquals(true, page.isFinishing());
    }

    @Test
    public void imagesHideWithoutAUrlAndShowTheOnlineState() {
        ImageView image = new ImageView(app);
        // An empty URL hides the image. Loading a real URL afterwards makes it visible again, so
        // the helper sets visibility both ways.
        ImageViewExtKt.loadImageUrl(image, "");
        assertEquals(View.GONE, image.getVisibility());
        ImageViewExtKt.loadImageUrl(image, backend.url() + "/img/host/300001.png");
        assertEquals(View.VISIBLE, image.getVisibility());
        ImageViewExtKt.setOnlineStatusIcon(image, 3);
        assertEquals(com.cb.basics.R.drawable.ic_label_online, shadowOf(image.getDrawable()).getCreatedFromResId());
        // A status of 7 swaps the badge drawable set by status 3 for the offline one.
        ImageViewExtKt.setOnlineStatusIcon(image, 7);
        assertEquals(com.cb.basics.R.drawable.ic_label_offline, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
