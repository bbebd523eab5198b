/*
 * Drives one block from start to finish on an account no other test uses. The test signs it in,
 * waits for the home feed to fill, and opens host 300001's profile. It then goes through the
 * report menu's blacklist entry and its confirm tip. Three results are checked together: the
 * profile screen finishes, the feed reloads to a full page without that host, and the backend's
 * block set for the account holds the host.
 */
package com.cb.main;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.cb.homeui.FeedFragment;
import com.cb.homeui.anchor.AnchorProfileActivity;
import com.cb.mineui.R;
import com.net.httpworker.entity.anchor.AnchorBean;
import com.social.backend.Backend;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Blocking a host from its profile closes the profile and drops the host from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class BlockHostTest extends AppTestBase {
    @After
    public void unblock() {
        // Removes the whole block set of account 100084, so a rerun starting from the same backend
        // finds host 300001 unblocked.
        backend.blocks.remove("100084");
    }

    @Test
    public void blockingFromTheProfileClosesItAndDropsTheHostFromHome() throws Exception {
        // Registers account 100084 in the backend before login, so the block lands on an account
        // of this test's own.
        Backend.Account account = new Backend.Account();
        account.id = "100084";
        account.password = "block84";
        backend.accounts.put(account.id, account);
        login("100084", "block84");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda given to await hand the found fragment back out,
        // since a local cannot be assigned from inside it.
        FeedFragment[] feed = new FeedFragment[1];
        await(() -> {
            // Searches three levels down, through top fragments, their children, then
            // grandchildren, where the feed sits; only added fragments are asked for their
            // children.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                    for (Fragment g : c.getChildFragmentManager().getFragments()) if (g instanceof FeedFragment) feed[0] = (FeedFragment) g;
                }
            }
            // Done only once the feed has an adapter with at least one row, so the next assertion
            // checks loaded data.
            return feed[0] != null && feed[0].getAdapter() != null && feed[0].getAdapter().getItemCount() > 0;
        });
        // Confirms the host to block is listed first; otherwise its absence later would prove
        // nothing.
        assertTrue(feed[0].getAdapter().getList().stream().anyMatch(a -> a.getId().equals("300001")));

        // Opens the profile directly, with the host id as an int extra under anchorId, rather than
        // through a feed click.
        AnchorProfileActivity profile = Robolectric.buildActivity(AnchorProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnchorProfileActivity.class).putExtra("anchorId", 300001)).setup().get();
        profile.findViewById(com.cb.homeui.R.id.navbar_report_btn).performClick();
        DialogFragment menu = ReportBlockTest.shown(profile, "PreReportDialog");
        TextView addBlack = menu.requireView().findViewById(R.id.add_black);
        // Waits until the entry reads Add to blacklist before clicking it.
        await(() -> addBlack.getText().toString().equals("Add to blacklist"));
        addBlack.performClick();
        ReportBlockTest.shown(profile, "BlockTipDialog").requireView().findViewById(R.id.tvConfirm).performClick();

        await(profile::isFinishing);
        await(() -> {
            // Advances the main looper 100 ms on each poll, so posted and delayed main-thread
            // work, such as the feed's reload, runs between checks.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // A full page of Backend.PAGE_SIZE rows without 300001 shows the list was reloaded and
            // refilled, not just shortened by one.
            return feed[0].getAdapter().getItemCount() == Backend.PAGE_SIZE
                    && feed[0].getAdapter().getList().stream().map(AnchorBean::getId).noneMatch("300001"::equals);
        });
        assertTrue(backend.blocks.get("100084").contains("300001"));
    }
}
