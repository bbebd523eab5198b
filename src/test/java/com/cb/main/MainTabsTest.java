/*
 * Robolectric tests on MainActivity. Tab clicks and MainServiceProvider.switchTab must move the
 * view pager and mark only the matching bottom tab selected. The review background colour, unread
 * badge and recommendation dialog are checked through the same activity. The activity is a field,
 * so each test gets a new one.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.cb.router.provider.MainServiceProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The bottom bar and the main service switch tabs; review background; recommendation dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTestBase {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Checks the pager's page and that only the tab at that index is selected, so a click that
     * selects two tabs fails; tabs run home, card, message, mine for pages 0 to 3.
     */
    private void assertTab(int index) {
        assertEquals(index, main.binding.viewPager.getCurrentItem());
        View[] tabs = {main.bottomBinding.lottieViewHome, main.bottomBinding.lottieViewCard,
                main.bottomBinding.lottieViewMessage, main.bottomBinding.lottieViewMine};
        for (int i = 0; i < tabs.length; i++) assertEquals(i == index, tabs[i].isSelected());
    }

    @Test
    public void tabClicksAndSwitchTabSelectPages() {
        assertTab(0);
        main.bottomBinding.lottieViewMessage.performClick();
        assertTab(2);
        main.bottomBinding.lottieViewCard.performClick();
        assertTab(1);
        main.bottomBinding.lottieViewMine.performClick();
        assertTab(3);
        MainServiceProvider.INSTANCE.switchTab(0);
        assertTab(0);
    }

    @Test
    public void reviewBackgroundUnreadBadgeAndRecommendation() throws Exception {
        MainServiceProvider.INSTANCE.setReviewMainBgColor(0xFFF3F0FF);
        assertEquals(0xFFF3F0FF, ((ColorDrawable) main.binding.rootLayout.getBackground()).getColor());

        // Zero unread hides the badge; 120 is over the cap and shows as 99+.
        main.setUnreadCount(0);
        assertEquals(View.GONE, main.bottomBinding.tvNewMessageCount.getVisibility());
        main.setUnreadCount(120);
        assertEquals("99+", main.bottomBinding.tvNewMessageCount.getText().toString());

        login("100001", "secret1");
        MainServiceProvider.INSTANCE.showRecommondAnchor(main, "call_end", null, "3");
        // Idling the main looper lets the dialog's fragment transaction commit before the lookup
        // by tag.
        ShadowLooper.idleMainLooper();
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("recommond");
        assertTrue(dialog instanceof RecommondDialog);
        ViewGroup hosts = dialog.getView().findViewById(R.id.ll_hosts);
        // The host rows are waited for by child count before the first row's name is read.
        await(() -> hosts.getChildCount() > 0);
        assertEquals("Bella", ((TextView) hosts.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        dialog.getView().findViewById(R.id.btn_close).performClick();
        // Idling again lets the dismissal complete, after which the fragment must no longer be
        // added.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }
}
