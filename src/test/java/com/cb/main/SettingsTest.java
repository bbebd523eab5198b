/*
 * Opens SettingActivity for a logged-in account and checks its rows by what they show and what
 * they start. The first test walks the page in order. It checks the titles, then the pin-messages
 * switch, which flips both its label and the stored message_top_up flag. The share row must start
 * a chooser whose inner intent carries the share base URL plus the stored share link, and logout
 * must end the session and open LoginsActivity. The second test stores login_type 5 and the
 * restricted flag before the page is built, and the row visibility it asserts follows from them.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import account.AccountManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.cb.loginui.LoginsActivity;
import com.cb.mineui.R;
import com.cb.mineui.activity.SettingActivity;
import com.library.common.user.StatusManager;
import config.ApiConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The settings page: pin-messages switch, share, logout, and the rows each account kind sees. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {
    @Test
    public void pinsSharesAndLogsOut() throws Exception {
        login("100001", "secret1");
        // The link is stored before the page is built; the shared text must then be ApiConfig's
        // share base URL followed by "mia".
        AccountManager.getInstance().getPrefs().putString("user_share_link", "mia");
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Settings", ((TextView) page.findViewById(com.cb.basics.R.id.toolBarTitle)).getText().toString());
        // An ordinary account sees no delete row; the second test shows the case where it appears.
        assertEquals(View.GONE, page.findViewById(R.id.rlAccountCancel).getVisibility());
        assertEquals("Favourite language", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.rlFavLanguage)).getChildAt(0)).getText().toString());

        TextView status = page.findViewById(R.id.switchStatusTv);
        assertEquals("Pin messages: on", status.getText().toString());
        // One tap turns the switch from on to off. The flag is read with a default of true, so it
        // reads false only if false was actually stored.
        page.findViewById(R.id.ivTopSwitch).performClick();
        assertEquals("Pin messages: off", status.getText().toString());
        assertFalse(StatusManager.Companion.getInstance().getPrefs().getBoolean("message_top_up", true));

        page.findViewById(R.id.rlShare).performClick();
        // The share row starts a chooser; the real ACTION_SEND intent is inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ApiConfig.INSTANCE.getShareBaseUrl() + "mia", share.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.logout).performClick();
        // The looper is idled so posted logout work runs before the login state and the started
        // activity are read.
        ShadowLooper.idleMainLooper();
        assertFalse(AccountManager.getInstance().isLogin());
        assertEquals(LoginsActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restrictedAccountWithLoginType5SeesDeleteButNotShareOrSecurity() throws Exception {
        login("100001", "secret1");
        // With login_type 5 and restricted true, the delete row shows, while share, security and
        // pin messages are hidden.
        AccountManager.getInstance().getPrefs().putInt("login_type", 5);
        AccountManager.getInstance().getPrefs().putBoolean("restricted", true);
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlAccountCancel).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rlShare).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rlSecurity).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.messageTopUp).getVisibility());
    }
}
