/*
 * Logs in through the base class and has the backend offer an upgrade, then shows UpgradeDialog
 * over LoginsActivity. It checks the account id, password and coin balance the dialog fills in,
 * the two copy buttons writing to the clipboard with a toast, and the OK button starting an
 * ACTION_VIEW intent to the app's store page. The After method turns the offer off again, so later
 * tests see the backend without it.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import com.cb.loginui.LoginsActivity;
import com.cb.main.databinding.DialogUpgradeLayoutBinding;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The upgrade dialog shows the account and balance, copies them and opens the link. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest extends AppTestBase {
    @Test
    public void showsAccountAndBalanceCopiesAndOpensTheLink() throws Exception {
        login("100001", "secret1");
        backend.upgradeOffered = true;

        LoginsActivity main = Robolectric.buildActivity(LoginsActivity.class).setup().get();
        UpgradeDialog dialog = new UpgradeDialog();
        dialog.showDialog(main, null);
        ShadowLooper.idleMainLooper();
        DialogUpgradeLayoutBinding view = DialogUpgradeLayoutBinding.bind(dialog.requireView());
        // The balance and password arrive asynchronously, so the test waits until both views have
        // text before reading any field.
        await(() -> view.myCoins.getText().length() > 0 && view.tvPwd.getText().length() > 0);
        assertEquals("100001", view.tvId.getText().toString());
        assertEquals("secret1", view.tvPwd.getText().toString());
        // The expected balance is read from the backend's account record, not a fixed number.
        assertEquals("My coins:" + backend.accounts.get("100001").diamonds, view.myCoins.getText().toString());

        view.copyPwd.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("secret1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        view.copyId.performClick();
        assertEquals("100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        view.okBtn.performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=com.cb.main", link.getDataString());
    }

    @After
    public void withdrawTheOffer() {
        backend.upgradeOffered = false;
    }
}
