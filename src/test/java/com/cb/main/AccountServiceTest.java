/*
 * Checks that a token error reported through the account service provider logs the user out and
 * opens the login page as a fresh task.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AccountManager;
import android.content.Intent;
import com.cb.loginui.LoginsActivity;
import com.cb.router.provider.AccountServiceProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/** The account service, found through ARouter, logs out to the login page. */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest extends AppTestBase {
    @Test
    public void tokenErrorLogsOutToTheLoginPage() throws Exception {
        login("100001", "secret1");
        LoginsActivity main = Robolectric.buildActivity(LoginsActivity.class).setup().get();

        // The looper is idled so that any main-thread work queued by tokenError runs before the
        // checks.
        AccountServiceProvider.INSTANCE.tokenError(main);
        ShadowLooper.idleMainLooper();

        assertFalse(AccountManager.getInstance().isLogin());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginsActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK means the login page replaces the back stack instead of sitting on top of the
        // old screens.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
