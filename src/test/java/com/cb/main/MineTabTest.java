/*
 * Drives the Mine tab of MainActivity under Robolectric against the in-memory backend. Each test
 * seeds or removes an account, logs in, and only then builds MainActivity, so the activity starts
 * logged in. It then clicks the bottom-bar view for the tab and waits until the tab fragment's
 * view shows an expected text before asserting on labels, started intents, dialogs and toasts. The
 * page helper generalizes that wait to any fragment type, since review mode shows
 * MineReviewFragment instead of MineFragment. The first test also walks the invite-code dialog
 * through a rejected code and then an accepted one.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import com.cb.mineui.MineFragment;
import com.cb.mineui.MineReviewFragment;
import com.cb.mineui.activity.InvitedActivity;
import config.ShareConfig;
import com.cb.mineui.R;
import com.social.backend.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab shows the logged-in user from the backend and binds an invite code. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTestBase {
    @Test
    public void showsTheProfileAndBindsAnInviteCode() throws Exception {
        // The labels asserted below come from these fields: diamonds 35 must read "My
        // diamonds:35", and vip_state 1 is expected to show "Lifetime VIP" with the card row
        // hidden.
        Backend.Account account = new Backend.Account();
        account.id = "100055";
        account.password = "mine55";
        account.nickname = "Ava";
        account.diamonds = 35;
        account.level = 15;
        account.vip_state = 1;
        account.invite_switch = 1;
        backend.accounts.put(account.id, account);
        login("100055", "mine55");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBinding.lottieViewMine.performClick();

        // A one-element array, because the lambda passed to await can only capture effectively
        // final locals.
        View[] page = new View[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) page[0] = f.getView();
            }
            // Waiting for the nickname, not just for a view, ensures the backend's profile answer
            // has been bound before the labels are read.
            return page[0] != null && "Ava".contentEquals(((TextView) page[0].findViewById(R.id.tv_user_name)).getText());
        });
        View mine = page[0];
        assertEquals("ID: 100055", ((TextView) mine.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals("My diamonds:35", ((TextView) mine.findViewById(R.id.tv_my_coins)).getText().toString());
        assertEquals("Lifetime VIP", ((TextView) mine.findViewById(R.id.tv_ex_des)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_my_card).getVisibility());
        // Drains every intent queued so far, so the next getNextStartedActivity returns the one
        // started by the invite row.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        mine.findViewById(R.id.rl_invite).performClick();
        assertEquals(InvitedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        mine.findViewById(R.id.rl_my_invite).performClick();
        // ReportBlockTest.shown idles the main looper and then finds the dialog by tag, so the
        // dialog transaction has committed before it is read.
        DialogFragment dialog = ReportBlockTest.shown(main, "BindInvitedCodeDialog");
        EditText code = dialog.requireView().findViewById(R.id.set_invite_code);
        View bind = dialog.requireView().findViewById(R.id.btn_bind);
        // The user's own id as an invite code is rejected: a toast appears and the dialog stays
        // open.
        code.setText("100055");
        bind.performClick();
        await(() -> "invalid invite code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNotNull(ReportBlockTest.shown(main, "BindInvitedCodeDialog"));

        // 100002 is another seeded account (the review-mode test logs in as it). Binding to it
        // updates tv_my_invite, shows the success toast and dismisses the dialog.
        code.setText("100002");
        bind.performClick();
        TextView myInvite = mine.findViewById(R.id.tv_my_invite);
        await(() -> "100002".contentEquals(myInvite.getText()));
        assertEquals("Binding successful", ShadowToast.getTextOfLatestToast());
        assertNull(ReportBlockTest.shown(main, "BindInvitedCodeDialog"));
    }

    /**
     * Polls the fragment manager until a fragment of the given type has a view whose TextView with
     * the given id shows exactly the given text, then returns that view. If several fragments
     * match, the last one in the list wins.
     */
    static View page(MainActivity main, Class<? extends Fragment> type, int id, String text) throws Exception {
        View[] page = new View[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) page[0] = f.getView();
            }
            return page[0] != null && text.contentEquals(((TextView) page[0].findViewById(id)).getText());
        });
        return page[0];
    }

    @Test
    public void withoutAnAnswerTheHeaderShowsTheCachedAccount() throws Exception {
        Backend.Account account = new Backend.Account();
        account.id = "100066";
        account.password = "mine66";
        account.nickname = "Zoe";
        backend.accounts.put(account.id, account);
        login("100066", "mine66");
        // Removed after login, so the profile request finds no account. The header is then left
        // with the cached id and an empty nickname.
        backend.accounts.remove("100066");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBinding.lottieViewMine.performClick();
        // MineFragment formats the id as "ID: 100066", with a space; the review fragment below
        // expects "ID:100002", without one.
        View mine = page(main, MineFragment.class, R.id.tv_user_id, "ID: 100066");
        assertEquals("", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void reviewModeTabShowsTheUserAndSharesTheApp() throws Exception {
        login("100002", "secret2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the share link comes with the config (seed.json's app_config)
        await(() -> "social".equals(account.AccountManager.getInstance().getPrefs().getString("user_share_link", "")));
        main.bottomBinding.lottieViewMine.performClick();
        // For this account the tab holds MineReviewFragment, so the helper is given that type.
        View mine = page(main, MineReviewFragment.class, R.id.tv_user_name, "Leo");
        assertEquals("ID:100002", ((TextView) mine.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals("My Coins: 0", ((TextView) mine.findViewById(R.id.tv_coin)).getText().toString());

        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_my_share).getVisibility());
        mine.findViewById(R.id.rl_my_share).performClick();
        // The started intent carries the actual share intent in EXTRA_INTENT, as a chooser intent
        // does, so the text is read from the inner intent.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is ShareConfig.shareText followed by the user_share_link preference
        // awaited above, here "social".
        assertEquals(ShareConfig.shareText + "social", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
