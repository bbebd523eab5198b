/*
 * Checks the diamond store against the test backend. The store screen must show the account's
 * balance and three products, and a presenter wired to a recording view must load payments,
 * products, balance and the ad flag. A Buyer acts as the pay helper's listener and pay callback,
 * so each purchase path ends in fields the test polls with await. The default picker path ends in
 * a failed order. The web path opens a page whose order the backend then marks paid, after which
 * the balance shows 100 more diamonds and the order history lists the order. The test ends with a
 * query for an unknown order and the leave dialog's two buttons.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.pay.PayCallback;
import com.cb.pay.Pay;
import com.cb.pay.PayClient;
import com.cb.pay.WebviewPayActivity;
import com.cb.store.DiamondsPresenter;
import com.cb.store.ProductPayHelper;
import com.cb.storeui.dialog.LeavePayDialog;
import com.cb.storeui.pay.PaymentActivity;
import com.net.httpworker.entity.Payment;
import com.net.httpworker.entity.Product;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The diamond store's data, a purchase through each payment way, and the leave dialog. */
@RunWith(RobolectricTestRunner.class)
public class DiamondStoreTest extends AppTestBase {
    /**
     * Records each list and the balance that the presenter delivers. balance starts at -1 so that
     * await can tell "no answer yet" apart from a real balance of 0. The three package callbacks
     * are ignored.
     */
    static class StoreView implements product.DiamondsView {
        List<Product> products, extra;
        List<Payment> payments;
        int balance = -1;
        public void onDiamondsList(List<Product> list, List<Product> extraProductList) { products = list; extra = extraProductList; }
        public void onMyBalance(int amount) { balance = amount; }
        public void onPaymentList(List<Payment> list) { payments = list; }
        public void onNewUserPackage(Product product) {}
        public void onFirstChargePackage(Product product) {}
        public void onCoinWillnessProduct(Product product) {}
    }

    /** The screen's side of a purchase: pays what the helper ordered and records the outcome. */
    static class Buyer implements ProductPayHelper.Listener, PayCallback {
        /**
         * The activity that PayClient launches payment screens from; the web path's started page
         * is read back from its shadow.
         */
        final Activity host;
        /**
         * outcome stays null until a pay callback or an order failure arrives, and the boxed paid
         * stays null until an order query answers, which lets await tell "not yet" from false.
         */
        String outcome;
        Boolean paid;
        Buyer(Activity host) { this.host = host; }
        public void launchPayPayment(Pay pay) { PayClient.get().launch(host, pay, this); }
        public void queryOrderResult(boolean success, String orderId) { paid = success; }
        public void generatePayFailure() { outcome = "failure"; }
        public void onPaySuccess(int code, String paymentId, String orderId) {
            outcome = "paid " + orderId;
            // The order query answers through queryOrderResult, which sets paid, so a test that
            // needs the order checked must wait for paid, not for outcome.
            ProductPayHelper.get().queryOrder(code, 1, paymentId, orderId);
        }
        public void onPayCancel(int code, String paymentId, String orderId) { outcome = "cancel " + orderId; }
        public void onPayFail(int code, String paymentId, String orderId) { outcome = "fail " + orderId; }
    }

    @Test
    public void storeScreenShowsTheBalanceAndTheProducts() throws Exception {
        // The store activity loads its data by itself, and the data arrives asynchronously, so
        // both checks poll rather than assert once.
        login("100001", "secret1");
        com.cb.storeui.coin.DiamondsActivity store =
                Robolectric.buildActivity(com.cb.storeui.coin.DiamondsActivity.class).setup().get();
        android.widget.TextView balance = store.findViewById(R.id.tv_diamonds_num);
        androidx.recyclerview.widget.RecyclerView list = store.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The balance text must equal the backend's diamonds for account 100001.
        await(() -> String.valueOf(backend.accounts.get("100001").diamonds).contentEquals(balance.getText()));
    }

    @Test
    public void storeDataPurchasesAndLeaveDialog() throws Exception {
        login("100001", "secret1");
        DiamondsPresenter presenter = new DiamondsPresenter();
        StoreView view = new StoreView();
        presenter.onAttachView(view);
        presenter.getPayment();
        presenter.getDiamondsList();
        presenter.getDiamondsNum(null);
        presenter.getAdShow();
        // The four requests finish independently, so this waits for every result, including
        // isShowAd turning true.
        await(() -> view.payments != null && view.products != null && view.balance >= 0 && presenter.isShowAd());
        // The payment at index 1 ("upi") is the one later used for the web path.
        assertEquals("upi", view.payments.get(1).getName());
        assertEquals(3, view.products.size());
        assertEquals("x1200", view.extra.get(0).getId());
        // Each pair of product updates is published as one list, which stays whole as the next pair starts.
        presenter.getOnDataChange().onChanged(view.products.subList(0, 1));
        presenter.getOnDataChange().onChanged(view.extra);
        // Worked case: a first list of 1 product and an extra list of n products give a mediator
        // value of 1 + n items.
        assertEquals(1 + view.extra.size(), presenter.getDiamondListMediatorLiveData().getValue().size());
        int before = view.balance;

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Buyer buyer = new Buyer(host);
        // The helper is a singleton reached through get(), so from here on its callbacks reach
        // buyer for every purchase below.
        ProductPayHelper.get().setListener(buyer);
        Product product = view.products.get(0);

        // The payment picker's default way is Google Play, whose stand-in never pays.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("product", (java.io.Serializable) product).putExtra("payments", new ArrayList<>(view.payments)).putExtra("source", "store");
        PaymentActivity picker = Robolectric.buildActivity(PaymentActivity.class, pick).setup().get();
        // The billing response code is set to -1 before the tap; after the attempt the test
        // expects it to read 3.
        com.cb.pay.GooglePayClient.INSTANCE.setBillingResponseCode(-1);
        picker.findViewById(R.id.btn_pay).performClick();
        await(() -> buyer.outcome != null);
        // The order id begins with "order-", which shows that the helper created an order before
        // the pay failed.
        assertTrue(buyer.outcome.startsWith("fail order-"));
        assertEquals(3, com.cb.pay.GooglePayClient.INSTANCE.getBillingResponseCode());
        assertTrue(picker.isFinishing());

        // The web way: the page shows the order unpaid until the provider pays it; the store checks it, the balance grows.
        buyer.outcome = null;
        // Pays the same product through payment index 1 with "store" as the source; no picker is
        // involved on this path.
        ProductPayHelper.get().pay("store", view.payments.get(1), product);
        // The web page is started for a result from host, so its intent appears in host's shadow.
        await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent page = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(WebviewPayActivity.class.getName(), page.getComponent().getClassName());
        // The string payPage returns for the page's url is the order that backend.payOrder later
        // marks paid.
        String order = payPage(page.getStringExtra("url"));
        // Until payOrder runs, the backend balance is unchanged, so showing the page alone credits
        // nothing.
        assertEquals(before, backend.accounts.get("100001").diamonds);
        backend.payOrder(order);
        // Returning RESULT_OK is what leads to onPaySuccess ("paid order-…"), which in turn
        // queries the order.
        shadowOf(host).receiveResult(page, Activity.RESULT_OK, null);
        await(() -> buyer.paid != null);
        assertTrue(buyer.outcome.startsWith("paid order-"));
        assertTrue(buyer.paid);
        // The balance is reset to -1 so that the await below waits for a fresh answer, not the old
        // value.
        view.balance = -1;
        presenter.getDiamondsNum(null);
        await(() -> view.balance >= 0);
        assertEquals(before + 100, view.balance);
        // The order history page lists that order as paid.
        String orderId = buyer.outcome.substring("paid ".length());
        // A plain GET of the order history page; try-with-resources closes the response.
        try (okhttp3.Response history = new OkHttpClient().newCall(new Request.Builder().url(app.picker.UrlsKt.paymentOrdersUrl()).build()).execute()) {
            assertTrue(history.body().string().contains(orderId + " 100 diamonds paid"));
        }

        // An order of someone else's, or none, is not paid.
        buyer.paid = null;
        // "order-404" is not an order of this account, so the answer must set paid to false; paid
        // was reset to null first so the await sees this new answer.
        ProductPayHelper.get().queryOrder(2, 1, "2", "order-404");
        await(() -> buyer.paid != null);
        assertFalse(buyer.paid);

        LeavePayDialog leave = new LeavePayDialog();
        boolean[] left = {false};
        // The action is a Kotlin function, so the lambda returns Unit.INSTANCE.
        leave.setOnCancelClickAction(() -> { left[0] = true; return kotlin.Unit.INSTANCE; });
        leave.showDialog(host, null);
        await(() -> leave.getView() != null);
        leave.getView().findViewById(R.id.tvCancel).performClick();
        assertTrue(left[0]);
        // Cancel runs the action but leaves the dialog shown.
        assertTrue(leave.isAdded());
        leave.getView().findViewById(R.id.tvConfirm).performClick();
        // Confirm dismisses the dialog; removal is asynchronous, hence the await.
        await(() -> !leave.isAdded());
    }
}
