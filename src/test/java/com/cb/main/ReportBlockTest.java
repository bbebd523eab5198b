/*
 * Opens the report, pre-report menu, block tip and log-out dialogs, either through
 * AccountServiceProvider or from the chat screen's more button. Each test taps their rows and
 * checks the backend's reports list, its per-user blocks sets, toasts and dismissals. The shown
 * helper is also used by other tests: it idles the main looper so pending fragment transactions
 * commit, then returns the DialogFragment with the given tag, or null when none is attached. The
 * last test follows log-out through to a fresh login, and the websocket must sign in again.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.cb.loginui.LoginsActivity;
import com.cb.mineui.R;
import com.cb.router.provider.AccountServiceProvider;
import com.cb.websocket.WebscoketManager;
import java.util.Collections;
import java.util.LinkedHashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The report and block dialogs, opened through the account service, reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class ReportBlockTest extends AppTestBase {
    /**
     * Without idling, a dialog shown a moment earlier would not yet be in the fragment manager.
     */
    static DialogFragment shown(FragmentActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void reportSendsTheChosenReason() throws Exception {
        login("100001", "secret1");
        FragmentActivity main = Robolectric.buildActivity(LoginsActivity.class).setup().get();

        // Reports user 100002 with report type 3.
        AccountServiceProvider.INSTANCE.showReportDialog(main, 3, "100002");
        DialogFragment dialog = shown(main, "ReportDialog");
        RecyclerView list = dialog.requireView().findViewById(R.id.mRecyclerView);
        // measure(0, 0) uses unspecified specs, and the 1000×2000 layout then creates the rows.
        // Row 1 is the "Harassing me" reason.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();

        // The backend records each report as "report <target> type <type>: <reason> by
        // <reporter>".
        await(() -> backend.reports.contains("report 100002 type 3: Harassing me by 100001"));
        assertEquals("Report sent", ShadowToast.getTextOfLatestToast());

        // Cancel closes the sheet and sends nothing.
        AccountServiceProvider.INSTANCE.showReportDialog(main, 3, "100003");
        DialogFragment again = shown(main, "ReportDialog");
        again.requireView().findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(again.isAdded());
        // The cancelled report for 100003 must leave no entry at all.
        assertFalse(backend.reports.stream().anyMatch(r -> r.startsWith("report 100003")));
    }

    @Test
    public void blockedPeerIsUnblockedFromTheMenu() throws Exception {
        login("100001", "secret1");
        // 100002 is blocked in advance, so the menu must offer removal once the block state has
        // loaded.
        backend.blocks.put("100001", new LinkedHashSet<>(Collections.singleton("100002")));
        FragmentActivity main = Robolectric.buildActivity(LoginsActivity.class).setup().get();

        AccountServiceProvider.INSTANCE.showPreReportDia(main, 1, "100002");
        DialogFragment menu = shown(main, "PreReportDialog");
        TextView addBlack = menu.requireView().findViewById(R.id.add_black);
        await(() -> addBlack.getText().toString().equals("Remove from blacklist"));
        // The tv_delete row is hidden in the menu opened this way; the chat screen's menu shows
        // it.
        assertEquals(android.view.View.GONE, menu.requireView().findViewById(R.id.tv_delete).getVisibility());

        // Unblocking goes straight to the backend, with no tip dialog, and it also closes the
        // menu.
        addBlack.performClick();
        await(() -> backend.blocks.get("100001").isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals("Removed from blacklist", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isAdded());
    }

    @Test
    public void chatMenuShowsLogOutAndUnblockedLabel() throws Exception {
        login("100001", "secret1");
        // MainActivity is set up first so the websocket signs in and the backend sees the socket
        // before the chat screen opens.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> WebscoketManager.INSTANCE.isSignIn() && backend.sockets.containsKey("100001"));
        FragmentActivity main = Robolectric.buildActivity(com.cb.chat.ui.ChattingActivity.class,
                new android.content.Intent().putExtra("peerId", "100009")).setup().get();
        main.findViewById(com.cb.chat.R.id.iv_chat_more).performClick();
        DialogFragment menu = shown(main, "PreReportDialog");
        assertEquals(android.view.View.VISIBLE, menu.requireView().findViewById(R.id.tv_delete).getVisibility());
        TextView addBlack = menu.requireView().findViewById(R.id.add_black);
        // Waits until some request has gone out or the label has filled in, then idles the looper.
        // 100009 is not blocked, so the label must read "Add to blacklist".
        int before = backend.requestCount();
        await(() -> backend.requestCount() > before || addBlack.getText().length() > 0);
        ShadowLooper.idleMainLooper();
        assertEquals("Add to blacklist", addBlack.getText().toString());
        assertTrue(menu.isAdded());

        // Adding asks first: the tip's cancel closes it, its confirm blocks the peer.
        addBlack.performClick();
        DialogFragment tip = shown(main, "BlockTipDialog");
        tip.requireView().findViewById(R.id.tvCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(tip.isAdded());
        // Cancelling the tip must leave 100009 unblocked, whether or not a blocks set exists for
        // 100001.
        assertFalse(backend.blocks.containsKey("100001") && backend.blocks.get("100001").contains("100009"));
        // The tip is reopened directly through the provider, because cancel also closed the menu.
        AccountServiceProvider.INSTANCE.showBlockDialog(main, "100009");
        shown(main, "BlockTipDialog").requireView().findViewById(R.id.tvConfirm).performClick();
        await(() -> backend.blocks.containsKey("100001") && backend.blocks.get("100001").contains("100009"));

        // Log out asks first; its confirm logs out wholly: the connection closes, the login page opens over
        // every screen, and the next login signs in again.
        main.findViewById(com.cb.chat.R.id.iv_chat_more).performClick();
        TextView row = shown(main, "PreReportDialog").requireView().findViewById(R.id.tv_delete);
        assertEquals("Log out", row.getText().toString());
        row.performClick();
        TextView logout = shown(main, "DeleteMsgDialog").requireView().findViewById(R.id.tv_confirm);
        assertEquals("Log out", logout.getText().toString());
        logout.performClick();
        // The login state is cleared at once on confirm; the socket closes asynchronously.
        assertFalse(account.AccountManager.getInstance().isLogin());
        await(() -> !backend.sockets.containsKey("100001"));
        Intent next;
        // Skips any other started activities until the login page's intent. That intent must carry
        // FLAG_ACTIVITY_CLEAR_TASK so it replaces every screen.
        do next = shadowOf(main).getNextStartedActivity();
        while (!LoginsActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        LoginsActivity page = Robolectric.buildActivity(LoginsActivity.class, next).setup().get();
        page.passwordLogin("100001", "secret1");
        await(() -> account.AccountManager.getInstance().isLogin());
        // The login page's next started intent builds MainActivity, which must sign the websocket
        // in again.
        Robolectric.buildActivity(MainActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        await(() -> WebscoketManager.INSTANCE.isSignIn() && backend.sockets.containsKey("100001"));
    }
}
