/*
 * Shows dialogs by code through DialogRouter.showDialog and checks what appears on the activity
 * just built, which is the only host involved. Code 9013 with isFilter true adds no dialog.
 * Without that flag, Level9013Dialog appears showing the bundle's error_msg and goes away on
 * confirm. The second test goes through StoreServiceProvider: cancelling the leave dialog finishes
 * its page, building PaymentActivity turns isInPayment on, and getSourceFromInt maps source
 * numbers to names.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.route.DialogRouter;
import com.cb.router.provider.StoreServiceProvider;
import com.cb.storeui.dialog.LeavePayDialog;
import com.cb.storeui.dialog.Level9013Dialog;
import com.cb.storeui.pay.PaymentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A dialog code reaches its dialog through DialogRouter, DialogProvider and the dialog service. */
@RunWith(RobolectricTestRunner.class)
public class StoreDialogsTest extends AppTestBase {
    @Test
    public void levelDialogByCodeAndFilteredCodes() throws Exception {
        // showDialog takes no host, so the dialog is looked for on this page, the activity just
        // built.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle filtered = new Bundle();
        filtered.putBoolean("isFilter", true);
        filtered.putString("error_msg", "ignored");
        DialogRouter.showDialog("9013", filtered);
        // Pending transactions are run first, so the null check cannot pass just because an add
        // was still queued.
        page.getSupportFragmentManager().executePendingTransactions();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("Level9013Dialog"));

        Bundle extras = new Bundle();
        extras.putString("error_msg", "Reach level 3 to call");
        DialogRouter.showDialog("9013", extras);
        await(() -> page.getSupportFragmentManager().findFragmentByTag("Level9013Dialog") != null);
        Level9013Dialog dialog = (Level9013Dialog) page.getSupportFragmentManager().findFragmentByTag("Level9013Dialog");
        // The dialog is added before its view exists, so the test waits for the view before
        // reading content_tv.
        await(() -> dialog.getView() != null);
        assertEquals("Reach level 3 to call", ((TextView) dialog.getView().findViewById(R.id.content_tv)).getText().toString());
        dialog.getView().findViewById(R.id.confirm_btn).performClick();
        await(() -> !dialog.isAdded());
    }

    @Test
    public void storeServiceLeaveDialogPaymentStateAndSources() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(StoreServiceProvider.INSTANCE.isInPayment());
        StoreServiceProvider.INSTANCE.showLeaveDialog(page);
        await(() -> page.getSupportFragmentManager().findFragmentByTag("LeavePayDialog") != null);
        LeavePayDialog leave = (LeavePayDialog) page.getSupportFragmentManager().findFragmentByTag("LeavePayDialog");
        await(() -> leave.getView() != null);
        leave.getView().findViewById(R.id.tvCancel).performClick();
        // Cancelling in the leave dialog finishes the page that showed it.
        assertTrue(page.isFinishing());

        // An empty Product and an empty payments list are enough for the activity to set up and
        // mark the store as in payment.
        Robolectric.buildActivity(PaymentActivity.class, new android.content.Intent()
                .putExtra("product", (java.io.Serializable) new com.net.httpworker.entity.Product())
                .putExtra("payments", new java.util.ArrayList<com.net.httpworker.entity.Payment>())).setup();
        assertTrue(StoreServiceProvider.INSTANCE.isInPayment());

        assertEquals("store", StoreServiceProvider.INSTANCE.getSourceFromInt(4));
        assertEquals("yx_list", StoreServiceProvider.INSTANCE.getSourceFromInt(20));
        // 4 gives "store" and 20 gives "yx_list"; 21, one past 20, falls through to "unknown".
        assertEquals("unknown", StoreServiceProvider.INSTANCE.getSourceFromInt(21));
    }
}
