/*
 * Drives the account dialog against the test backend. It seeds an account, logs in with it, and
 * checks that the dialog shows the id, fills the password once the backend answers and copies it
 * to the clipboard. It then checks that confirming deletion without the box ticked only shows a
 * toast and keeps the account, while ticking and confirming deletes it on the backend, logs out,
 * opens the login page and closes the confirm dialog.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import account.AccountManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.cb.loginui.LoginsActivity;
import com.cb.mineui.R;
import com.cb.mineui.dialog.AccountDialog;
import com.social.backend.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The account dialog shows and copies the id and password; deleting needs the rule ticked. */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogTest extends AppTestBase {
    @Test
    public void showsCopiesAndDeletesTheAccount() throws Exception {
        Backend.Account account = new Backend.Account();
        account.id = "100077";
        account.password = "gone77";
        account.nickname = "Temp";
        // The account exists only on the backend until the app logs in with it.
        backend.accounts.put(account.id, account);
        login("100077", "gone77");
        LoginsActivity main = Robolectric.buildActivity(LoginsActivity.class).setup().get();

        new AccountDialog().doShow(main);
        DialogFragment dialog = ReportBlockTest.shown(main, "AccountDialog");
        TextView pwd = dialog.requireView().findViewById(R.id.tv_user_pwd);
        // The password arrives asynchronously, so the test waits until the field has text before
        // reading anything.
        await(() -> pwd.getText().length() > 0);
        assertEquals("100077", ((TextView) dialog.requireView().findViewById(R.id.tv_user_id)).getText().toString());
        dialog.requireView().findViewById(R.id.tv_copy_pwd).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gone77", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        dialog.requireView().findViewById(R.id.tvDeleteAccount).performClick();
        View cancel = ReportBlockTest.shown(main, "AccountCancelDialog").requireView();
        cancel.findViewById(R.id.tv_confirm).performClick();
        assertEquals("Please tick the box to agree first", ShadowToast.getTextOfLatestToast());
        // A confirm without the tick must leave the account on the backend.
        assertEquals(true, backend.accounts.containsKey("100077"));

        cancel.findViewById(R.id.iv_check).performClick();
        cancel.findViewById(R.id.tv_confirm).performClick();
        await(() -> !backend.accounts.containsKey("100077") && !AccountManager.getInstance().isLogin());
        // Runs the main-thread work left after logout so that the login page's start is recorded.
        ShadowLooper.idleMainLooper();
        assertEquals(LoginsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The confirm dialog must no longer be found by its tag.
        assertFalse(ReportBlockTest.shown(main, "AccountCancelDialog") != null);
    }
}
