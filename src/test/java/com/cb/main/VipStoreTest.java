package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AccountManager;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cb.storeui.dialog.LeavePayDialog;
import com.cb.storeui.pay.PaymentActivity;
import com.cb.storeui.vip.VipPurchaseActivity;
import com.net.httpworker.entity.Product;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The VIP store lists its products, buys the selected one, and asks before leaving. */
@RunWith(RobolectricTestRunner.class)
public class VipStoreTest extends AppTestBase {
    @Test
    public void vipStoreBuysAndAsksBeforeLeaving() throws Exception {
        login("100001", "secret1");
        VipPurchaseActivity page = Robolectric.buildActivity(VipPurchaseActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.vip_recycler);
        await(() -> list.getAdapter().getItemCount() == 2);

        // An ordinary account picks the payment way on the payment page, for the selected product.
        // Pay does nothing until the payment ways have arrived too.
        await(() -> page.findViewById(R.id.tv_pay).performClick() && shadowOf(page).peekNextStartedActivity() != null);
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("v30", ((Product) pick.getSerializableExtra("product")).getId());

        // Type 4 pays at once with the first way, Google Play, whose stand-in leaves the order unpaid.
        AccountManager.getInstance().getPrefs().putInt("user_type", 4);
        try {
            page.findViewById(R.id.tv_pay).performClick();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment failed (order order-"));
            assertEquals(null, shadowOf(page).getNextStartedActivity());
        } finally {
            AccountManager.getInstance().getPrefs().putInt("user_type", 0);
        }

        page.onBackPressed();
        await(() -> page.getSupportFragmentManager().findFragmentByTag("LeavePayDialog") != null);
        DialogFragment leave = (LeavePayDialog) page.getSupportFragmentManager().findFragmentByTag("LeavePayDialog");
        await(() -> leave.getView() != null);
        leave.getView().findViewById(R.id.tvCancel).performClick();
        assertTrue(page.isFinishing());
    }
}
