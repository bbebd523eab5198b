/*
 * Seeds an account with two private-media chat messages, one of type 1 and one of type 2, from
 * senders 90001 and 90002. It then opens the Message tab and finds the ConversationFragment nested
 * in one of the main fragments. After laying that view out, the test waits for both the private
 * video and private photo rows to show. The open helper taps a row and builds PrivateMediaActivity
 * from the intent queued on the application. The test then checks paging against Backend.PAGE_SIZE
 * and the per-host photo banner.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.cb.chat.R;
import com.cb.chat.ui.ConversationFragment;
import com.cb.chat.ui.PrivateMediaActivity;
import com.cb.rtm.im.IMCore;
import com.cb.rtm.im.entity.Status;
import com.cb.rtm.im.entity.custom.PrivateMediaMessage;
import com.cb.rtm.im.service.MessageService;
import com.net.httpworker.entity.anchor.PrivateMediaAnchor;
import com.social.backend.Backend;
import com.youth.banner.Banner;
import java.util.concurrent.TimeUnit;
import model.ChatMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The conversations' private video and photo rows open the hosts' private media, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class PrivateMediaTest extends AppTestBase {
    /**
     * Measures and lays the tree out at an exact 1080×1920, so lists and banners get a size and
     * create their item views.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The private media page that a tap on the header row opened, with its first page. */
    private static PrivateMediaActivity open(View header, int row) throws InterruptedException {
        header.findViewById(row).performClick();
        // The row's intent is read from the application's shadow and used to build the page, which
        // then waits until its first page has loaded.
        PrivateMediaActivity page = Robolectric.buildActivity(PrivateMediaActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        await(() -> page.getAdapter().getItemCount() > 0);
        return page;
    }

    @Test
    public void privateRowsListTheHostsMediaByPages() throws Exception {
        Backend.Account account = new Backend.Account();
        account.id = "100083";
        account.password = "media83";
        backend.accounts.put(account.id, account);
        login("100083", "media83");
        MessageService messages = IMCore.getService(MessageService.class);
        for (int type = 1; type <= 2; type++) {
            // The senders are "9000" plus the type, giving 90001 and 90002. Each message is marked
            // SUCCESS before it is stored.
            ChatMessage message = messages.generateIMMessage("9000" + type, "100083", new PrivateMediaMessage("New", "media", null, type));
            message.setStatus(Status.SUCCESS);
            messages.insertMessage(message, false);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBinding.lottieViewMessage.performClick();
        View[] list = new View[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A fragment that is not added has no child fragment manager to ask, so it
                // contributes an empty list instead.
                for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                    if (c instanceof ConversationFragment && c.getView() != null) list[0] = c.getView();
                }
            }
            if (list[0] == null) return false;
            // Laid out on every poll, so both rows are measured afresh before their visibility is
            // checked.
            layout(list[0]);
            return list[0].findViewById(R.id.private_video_layout).getVisibility() == View.VISIBLE
                    && list[0].findViewById(R.id.private_photo_layout).getVisibility() == View.VISIBLE;
        });

        // videos: every host (the album's video and the card video for 300001), locked without VIP, six a page
        PrivateMediaActivity videos = open(list[0], R.id.private_video_layout);
        // The first load returns exactly one page.
        assertEquals(Backend.PAGE_SIZE, videos.getAdapter().getItemCount());
        PrivateMediaAnchor first = videos.getAdapter().getList().get(0);
        assertEquals("Aria", first.getNickname());
        assertEquals(2, first.getList().size());
        assertTrue(first.getList().get(0).is_lock());
        // The main looper is advanced 100 ms on each poll, so delayed load-more work runs. The
        // count must reach two full pages.
        videos.getRefreshLayout().autoLoadMore();
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return videos.getAdapter().getItemCount() == 2 * Backend.PAGE_SIZE;
        });

        // photos: the two hosts with album photos, each host's photos in a PrivatePhotoAdapter banner
        PrivateMediaActivity photos = open(list[0], R.id.private_photo_layout);
        // Only two hosts have album photos, so the photo page lists two items.
        assertEquals(2, photos.getAdapter().getItemCount());
        // The decor view must be laid out before the banner inside the first item holds its pages.
        layout(photos.getWindow().getDecorView());
        Banner<?, ?> banner = photos.findViewById(R.id.banner_pm);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.getAdapter().getRealCount());
    }
}
