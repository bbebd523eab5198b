/*
 * Robolectric tests drive LoginsActivity against the test backend. Visitor login must keep the
 * token and user id the backend issued and start MainActivity. Password login must reject blank
 * input without any request and a wrong password with a toast. The policy and close buttons must
 * open the browser and finish the page. The page is a field, and JUnit makes a new test instance
 * per method, so each test gets a fresh screen.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AccountManager;
import android.content.Intent;
import com.cb.loginui.LoginsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Visitor and password login keep the token the backend issues; the page's other buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {
    private final LoginsActivity page = Robolectric.buildActivity(LoginsActivity.class).setup().get();

    @Test
    public void visitorLoginKeepsTheIssuedTokenAndOpensMain() throws Exception {
        page.binding.tvVisitorLogin.performClick();
        await(() -> AccountManager.getInstance().isLogin());
        // The token AccountManager holds is looked up in the backend's token map, so the stored
        // user id must be the one issued for that exact token.
        String userId = backend.tokens.get(AccountManager.getInstance().getToken());
        assertEquals(userId, AccountManager.getInstance().getUserId());
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndWrongPasswords() throws Exception {
        // A single-space password and an empty id both make passwordLogin return false, and the
        // unchanged request count shows neither reached the backend.
        int before = backend.requestCount();
        assertFalse(page.passwordLogin("100001", " "));
        assertFalse(page.passwordLogin("", "secret1"));
        assertEquals(before, backend.requestCount());

        // The toast shadow is reset so the awaited toast can only come from this wrong-password
        // attempt.
        ShadowToast.reset();
        assertTrue(page.passwordLogin("100001", "wrong"));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.getInstance().isLogin());

        // The return value goes unchecked here; the login state and user id after the wait show
        // success.
        page.passwordLogin("100001", "secret1");
        await(() -> AccountManager.getInstance().isLogin());
        assertEquals("100001", AccountManager.getInstance().getUserId());
    }

    @Test
    public void policyOpensTheBrowserAndCloseFinishes() {
        page.binding.tvPolicy.performClick();
        Intent policy = shadowOf(page).getNextStartedActivity();
        // The policy link is an ACTION_VIEW intent whose data is the privacy policy URL.
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(app.picker.UrlsKt.privacyPolicyUrl(), policy.getDataString());
        page.binding.ivClose.performClick();
        assertTrue(page.isFinishing());
    }
}
