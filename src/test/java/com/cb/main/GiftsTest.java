/*
 * Exercises the host profile page against the fake backend inherited from AppTestBase. Helpers log
 * an account in, seeding it into backend.accounts first when a diamond count is given. They open
 * the profile either by clicking the first cell of the home grid or by an intent carrying the host
 * id, then wait until the presenter has loaded the host. The profile field is set by openProfile
 * and read by the gift dialog helpers and the assertions, so a profile must be opened before
 * giftDialog or shownGiftDialog. Each test checks backend state such as likes, script reports,
 * sent gifts and balances alongside the views.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cb.gift.GiftSender;
import com.cb.giftkit.GiftDialog;
import com.cb.giftkit.GridViewPager;
import com.cb.giftkit.R;
import com.cb.homeui.FeedFragment;
import com.cb.homeui.FeedParentFragment;
import com.cb.homeui.anchor.AnchorProfileActivity;
import com.cb.homeui.anchor.ImgPreviewActivity;
import com.cb.router.provider.GiftServiceProvider;
import com.cb.router.service.gift.IGiftServiceCallback;
import com.net.httpworker.entity.GiftsBean;
import com.google.gson.JsonObject;
import com.social.backend.Backend;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A host's cell on the home tab opens her profile page, with its like, album preview
 * and gift dialog; gifts are charged by the backend, and a short balance leads to the top-up.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsTest extends AppTestBase {
    private AnchorProfileActivity profile;

    /** Logs a new account in with the diamonds given. */
    private void login(String id, int diamonds) throws Exception {
        // The password is derived from the id so that the base class's two-argument login can sign
        // in with it; every account made here gets vip_state 1.
        Backend.Account account = new Backend.Account();
        account.id = id;
        account.password = "gift" + id;
        account.vip_state = 1;
        account.diamonds = diamonds;
        // The account must be in the backend before logging in; putting the same id twice replaces
        // the earlier account.
        backend.accounts.put(id, account);
        login(id, "gift" + id);
    }

    /** The first host's profile page, opened from the home tab's grid. */
    private void openFirstHostFromHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array, because the lambda given to await can only hand a result out
        // through a container.
        FeedFragment[] feed = new FeedFragment[1];
        // Polled until a FeedFragment is found two child managers below a FeedParentFragment that
        // has a view, and its adapter holds at least one host; the search restarts on each poll
        // and the last match wins.
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof FeedParentFragment) || f.getView() == null) continue;
                for (Fragment host : f.getChildFragmentManager().getFragments()) {
                    for (Fragment c : host.getChildFragmentManager().getFragments()) {
                        if (c instanceof FeedFragment) feed[0] = (FeedFragment) c;
                    }
                }
            }
            return feed[0] != null && feed[0].getAdapter().getItemCount() > 0;
        });
        RecyclerView grid = feed[0].viewBinding.recyclerView;
        // A 0,0 measure spec is UNSPECIFIED; with the fixed 1000x2000 layout the grid creates its
        // holders, so position 0 exists to be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click only records the started intent on the application's shadow; openProfile then
        // builds the profile activity from that intent.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnchorProfileActivity.class.getName(), opened.getComponent().getClassName());
        openProfile(opened);
    }

    private void openProfile(Intent intent) throws Exception {
        profile = Robolectric.buildActivity(AnchorProfileActivity.class, intent).setup().get();
        // Waits until the presenter's anchor LiveData has a value, so later reads of the name,
        // counts and album see the loaded host.
        await(() -> profile.getPresenter().getAnchorData().getValue() != null);
    }

    /** The first host's profile page, opened by its route's extras. */
    private void openFirstHost() throws Exception {
        // The anchorId and source extras match what a route passes; host 300001 is the one the
        // tests later look for in likes and sent gifts.
        openProfile(new Intent(RuntimeEnvironment.getApplication(), AnchorProfileActivity.class)
                .putExtra("anchorId", 300001).putExtra("source", "test"));
    }

    /** The gift dialog on the profile page once its grid is filled. */
    private GiftDialog shownGiftDialog() throws Exception {
        GiftDialog[] dialog = new GiftDialog[1];
        await(() -> {
            for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
                // Fragments that are being removed are skipped, so a dialog on its way out is not
                // taken for the one just shown.
                if (f instanceof GiftDialog && f.getView() != null && !f.isRemoving()) dialog[0] = (GiftDialog) f;
            }
            // Also waits for the gift grid's adapter to hold items, since the tests click into
            // that grid right after this returns.
            return dialog[0] != null && ((RecyclerView) dialog[0].getView().findViewById(R.id.gridpager)).getAdapter().getItemCount() > 0;
        });
        return dialog[0];
    }

    private GiftDialog giftDialog() throws Exception {
        profile.findViewById(com.cb.homeui.R.id.gift_img).performClick();
        return shownGiftDialog();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeCellOpensProfileWithLikeAndAlbumPreview() throws Exception {
        login("100071", 0);
        openFirstHostFromHome();
        assertEquals("Aria", ((TextView) profile.findViewById(com.cb.homeui.R.id.name_tv)).getText().toString());
        TextView follow = profile.findViewById(com.cb.homeui.R.id.follow_count_tv);
        String before = follow.getText().toString();
        profile.findViewById(com.cb.homeui.R.id.like_img).performClick();
        // The follow count text changing marks the end of the like round trip; only then is the
        // backend's like set for this account checked.
        await(() -> !follow.getText().toString().equals(before));
        assertTrue(backend.likes.get("100071").contains("300001"));
        assertTrue(profile.findViewById(com.cb.homeui.R.id.like_img).isSelected());
        synchronized (backend) { backend.likes.remove("100071"); } // the host's like count stays the seed's for the other tests

        RecyclerView album = profile.findViewById(com.cb.homeui.R.id.album_recycler_view);
        // The seeded host has three album images; clicking position 1 opens the second, whose URL
        // ends in 300001-2.png.
        assertEquals(3, album.getAdapter().getItemCount());
        album.measure(0, 0);
        album.layout(0, 0, 900, 900);
        album.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(profile).getNextStartedActivity();
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(backend.url() + "/img/album/300001-2.png", preview.getStringExtra("media_url"));
        // Opening the preview also reaches the backend as a script report for the viewing account,
        // and the expected report holds exactly this one host.
        await(() -> Set.of("300001").equals(backend.scriptReports.get("100071")));
        Activity shown = Robolectric.buildActivity(ImgPreviewActivity.class, preview).setup().get();
        // A tap on the preview image closes the preview activity.
        shown.findViewById(com.cb.homeui.R.id.iv_preview).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void giftDialogShowsBalanceAndGridAndSendIsCharged() throws Exception {
        // the seeded account that holds free gifts
        login("100001", "secret1");
        openFirstHost();
        GiftSender.getInstance().setGifts(null); // as at the app's start: the list is not cached yet
        // Read from the backend before the dialog opens, so both the shown balance and the later
        // 40-diamond charge are compared against the same starting value.
        int diamonds = backend.accounts.get("100001").diamonds;
        View dialog = giftDialog().getView();
        await(() -> text(dialog, R.id.tv_balance_diamonds).equals(String.valueOf(diamonds)));
        GridViewPager grid = dialog.findViewById(R.id.gridpager);
        // The seeded gift list has five entries; the free-gift row is visible and shows a count of
        // two for this account.
        assertEquals(5, grid.getItemCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.free_gift_layout).getVisibility());
        assertEquals("x 2", text(dialog, R.id.tv_free_gift_count));

        // the count stays at 1 or above; the second gift (20) twice
        dialog.findViewById(R.id.reduce_btn).performClick();
        // Reducing from the starting count leaves 1, which shows the lower bound; the add below
        // then makes the count 2.
        assertEquals("1", text(dialog, R.id.num_tv));
        dialog.findViewById(R.id.add_btn).performClick();
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 600);
        // Selects position 1, the gift priced 20; with a count of 2 the charge is 2 x 20 = 40
        // diamonds, as asserted below.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Recorded before sending, so the await looks for exactly one new entry and the entry at
        // that index is this send.
        int sentBefore = backend.giftsSent.size();
        dialog.findViewById(R.id.tv_send_gift).performClick();
        await(() -> backend.giftsSent.size() == sentBefore + 1);
        assertEquals(diamonds - 40, backend.accounts.get("100001").diamonds);
        JsonObject sent = backend.giftsSent.get(sentBefore);
        assertEquals("300001", sent.get("dst_id").getAsString());
        assertEquals(2, sent.get("count").getAsInt());
        // a sent gift opens the chat with the host
        await(() -> Boolean.TRUE.equals(profile.getPresenter().getGiftSendResult().getValue()));

        // the dialog opened again shows the lowered balance
        View again = giftDialog().getView();
        // The reopened dialog reads the balance again, so it shows the backend's diamonds minus
        // 40.
        await(() -> text(again, R.id.tv_balance_diamonds).equals(String.valueOf(diamonds - 40)));
    }

    @Test
    public void shortBalanceIsRefusedAndLeadsToTopUp() throws Exception {
        // Fifteen diamonds and no free gifts: the free-gift row is hidden, and the send below does
        // not go through.
        login("100072", 15);
        openFirstHost();
        // the opener sends through the profile's presenter and records the top-up
        boolean[] topUp = {false};
        // The dialog is opened through the service provider with a hand-written callback rather
        // than the gift icon, so the test itself sees the goReCharge call.
        GiftServiceProvider.INSTANCE.showGiftDialog(profile, new IGiftServiceCallback() {
            @Override
            public void onSendGiftBean(int count, GiftsBean bean) {
                profile.getPresenter().sendGiftMessageToServer("300001", count, bean);
            }

            @Override
            public void goReCharge() {
                topUp[0] = true;
            }
        });
        View dialog = shownGiftDialog().getView();
        await(() -> text(dialog, R.id.tv_balance_diamonds).equals("15"));
        assertEquals(View.GONE, dialog.findViewById(R.id.free_gift_layout).getVisibility());
        dialog.findViewById(R.id.add_btn).performClick();
        dialog.findViewById(R.id.tv_send_gift).performClick();
        await(() -> topUp[0]);
        // A refused send leaves the presenter's result FALSE, no gift from 100072 on the backend,
        // and the balance still at 15.
        assertEquals(Boolean.FALSE, profile.getPresenter().getGiftSendResult().getValue());
        assertTrue(backend.giftsSent.stream().noneMatch(g -> g.get("from").getAsString().equals("100072")));
        assertEquals(15, backend.accounts.get("100072").diamonds);
    }
}
