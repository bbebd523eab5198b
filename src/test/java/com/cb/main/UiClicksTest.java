/*
 * Builds each numbered click listener with a target and a kind number and calls onClick directly,
 * then checks the effect on the real screen, dialog, preferences or started intent. Dialogs are
 * opened through their own showDialog methods, DialogRouter codes or StoreServiceProvider. The
 * shown helper finds them by fragment tag, and assertClosed checks that they were dismissed.
 * nextActivity takes the next started intent off Robolectric's queue, so each test consumes, in
 * order, the intents its clicks cause.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.route.ActionClickListener;
import app.route.DialogRouter;
import app.ui.clicks.ActivityClickListener;
import app.ui.clicks.ClickDispatcher;
import app.ui.clicks.DialogClickListener;
import com.cb.chat.dialog.ClearConversationDialog;
import com.cb.chat.ui.PrivateMediaActivity;
import com.cb.discover.dialog.GenderSelectionDialog;
import com.cb.mineui.activity.ExchangeActivity;
import com.cb.mineui.dialog.ExchangeConfirmDialog;
import com.cb.router.provider.StoreServiceProvider;
import com.cb.storeui.dialog.CoinChargeDialog;
import com.cb.storeui.vip.VipPurchaseActivity;
import com.library.common.user.StatusManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The click tables of app/ui/clicks and app/route reach the handlers on their targets. */
@RunWith(RobolectricTestRunner.class)
public class UiClicksTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits, through the base class's await, first for a fragment under the tag and then for its
     * view. Showing a DialogFragment commits a transaction later, so neither exists right after
     * the show call.
     */
    private static DialogFragment shown(FragmentActivity page, String tag) throws InterruptedException {
        await(() -> page.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
        await(() -> dialog.getView() != null);
        return dialog;
    }

    /**
     * Idles the main looper first, because dismissal is a fragment transaction that completes only
     * when pending looper work runs.
     */
    private static void assertClosed(DialogFragment dialog) {
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }

    private String nextActivity() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Explicit intents are identified by their component's class name and implicit ones by
        // their action. Null means nothing further was started.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void actionClicksOpenTheVipStoreOrTheNotificationSettings() {
        View view = new View(app);
        // Kind 0 starts VipPurchaseActivity, and kind 1 starts the app notification settings
        // action.
        new ActionClickListener(0).onClick(view);
        assertEquals(VipPurchaseActivity.class.getName(), nextActivity());
        new ActionClickListener(1).onClick(view);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextActivity());
    }

    @Test
    public void clickDispatcherFlipsAutoClearAndClosesPrivateMedia() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ClearConversationDialog().showDialog(page, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The auto-clear row is the click target. Kind 0 selects the check mark in the same dialog
        // and stores AUTO_CLEAR true in StatusManager's prefs. The second click stores false, read
        // with a default of true so that a missing key would fail.
        View row = dialog.findViewById(R.id.llAutoClearConversation);
        new ClickDispatcher(0).onClick(row);
        assertTrue(dialog.findViewById(R.id.iv_check).isSelected());
        assertTrue(StatusManager.Companion.getInstance().getPrefs().getBoolean(ClearConversationDialog.AUTO_CLEAR, false));
        new ClickDispatcher(0).onClick(row);
        assertFalse(StatusManager.Companion.getInstance().getPrefs().getBoolean(ClearConversationDialog.AUTO_CLEAR, true));

        PrivateMediaActivity media = Robolectric.buildActivity(PrivateMediaActivity.class).setup().get();
        // Kind 1, given a view inside PrivateMediaActivity, finishes that activity.
        new ClickDispatcher(1).onClick(media.findViewById(android.R.id.content));
        assertTrue(media.isFinishing());
    }

    @Test
    public void activityClicksSwitchTabsAndCloseTheLevelPopup() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves away from the first tab first, so that kind 4 on the home tab has a change to
        // make, seen as the pager returning to item 0.
        main.bottomBinding.lottieViewMessage.performClick();
        new ActivityClickListener(main, 4).onClick(main.bottomBinding.lottieViewHome);
        assertEquals(0, main.binding.viewPager.getCurrentItem());

        // The router's dialog for code 9013 appears on main under the tag Level9013Dialog.
        DialogRouter.showDialog("9013", new Bundle());
        DialogFragment level = shown(main, "Level9013Dialog");
        // A kind whose target is of another type throws at the click, not when the listener is made.
        View.OnClickListener mismatched = new ActivityClickListener(level, 4);
        assertThrows(ClassCastException.class, () -> mismatched.onClick(level.getView()));
        // Kind 42 on the level dialog dismisses it.
        new ActivityClickListener(level, 42).onClick(level.getView());
        assertClosed(level);
    }

    @Test
    public void dialogClicksConfirmExchangePickGenderAndUnlock() throws Exception {
        ExchangeActivity page = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // Opens the exchange confirmation through the activity's static handler, passing a null
        // view.
        ExchangeActivity.onExchangeClick(page, null);
        DialogFragment confirm = shown(page, "ExchangeConfirmDialog");
        // Kind 12 on the confirm dialog dismisses it and also finishes the ExchangeActivity that
        // hosts it.
        new DialogClickListener(confirm, 12).onClick(confirm.getView());
        assertClosed(confirm);
        assertTrue(page.isFinishing());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GenderSelectionDialog gender = new GenderSelectionDialog();
        // A one-element array lets the lambda store the picked value, because Java lambdas capture
        // only effectively final locals. The lambda returns Unit.INSTANCE since onGender is a
        // Kotlin function returning Unit.
        int[] picked = {0};
        gender.setOnGender(g -> { picked[0] = g; return kotlin.Unit.INSTANCE; });
        gender.showDialog(host, null);
        shown(host, "GenderSelectionDialog");
        // Kind 3 delivers 3 to onGender and closes the gender dialog.
        new DialogClickListener(gender, 3).onClick(gender.getView().findViewById(R.id.btn_action_close));
        assertEquals(3, picked[0]);
        assertClosed(gender);

        DialogRouter.showDialog("9001", new Bundle());
        // The dialog for code 9001 is found on host, the activity set up last.
        DialogFragment unlock = shown(host, "UnLocking9001Dialog");
        // Kind 99 starts VipPurchaseActivity and dismisses the unlock dialog.
        new DialogClickListener(unlock, 99).onClick(unlock.getView());
        assertEquals(VipPurchaseActivity.class.getName(), nextActivity());
        assertClosed(unlock);
    }

    @Test
    public void storeCodesOpenTheirPopupsAndRechargeOpensTheDiamondPopup() throws Exception {
        login("100001", "secret1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoreServiceProvider.INSTANCE.showPayInsufficientDialog(host, "Short by 20 diamonds");
        DialogFragment popup = shown(host, "PayInsufficientDialog");
        assertEquals("Short by 20 diamonds", ((TextView) popup.getView().findViewById(R.id.tv_action_message)).getText().toString());
        // The action button closes the insufficient-balance popup and leads to a CoinChargeDialog
        // on the same host.
        popup.getView().findViewById(R.id.btn_action).performClick();
        assertClosed(popup);
        assertTrue(shown(host, "CoinChargeDialog") instanceof CoinChargeDialog);

        DialogRouter.showDialog("9003", new Bundle());
        DialogFragment img = shown(host, "UnLockingImg9003Dialog");
        img.getView().findViewById(R.id.btn_action_close).performClick();
        assertClosed(img);
        // Unlike kind 99 on the 9001 dialog, closing the 9003 image popup with its close button
        // starts no activity.
        assertNull(nextActivity());
    }
}
