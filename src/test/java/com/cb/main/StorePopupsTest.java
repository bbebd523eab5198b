/*
 * Opens store popups by code through DialogRouter and follows them into the pay flow against the
 * test backend. It checks products, balances, orders, subscriptions, and what the mine tab shows
 * afterwards. The helpers chain: shown waits for a tagged dialog and its view; cell waits for
 * enough items and lays the list out so a holder exists. picker taps until a PaymentActivity start
 * appears and builds it from that intent, and webPay pays through the picker's second way until
 * the web pay page is started. The tests share the backend's accounts, so balances are read or set
 * just before they are compared. The last test drives HotPresenter against the recording HotPage.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.route.DialogRouter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cb.homeui.RankActivity;
import com.cb.pay.WebviewPayActivity;
import com.cb.storeui.coin.DiamondsActivity;
import com.cb.storeui.pay.PaymentActivity;
import com.cb.storeui.vip.VipPurchaseActivity;
import app.websocket.handler.ProductRequest;
import com.cb.http.model.UserModel;
import com.cb.mineui.MineFragment;
import com.social.backend.Backend;
import java.time.LocalDate;
import org.robolectric.android.controller.ActivityController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Popups by code with the backend's products and the pay flow, the store faults, and the rank page. */
@RunWith(RobolectricTestRunner.class)
public class StorePopupsTest extends AppTestBase {
    /**
     * Two waits are needed: the dialog is first added under its tag, and its view is created
     * later.
     */
    private static DialogFragment shown(FragmentActivity page, String tag) throws InterruptedException {
        await(() -> page.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
        await(() -> dialog.getView() != null);
        return dialog;
    }

    private static View cell(RecyclerView list, int position) throws InterruptedException {
        // The wait needs more than position items, for example at least two for position 1, before
        // the list is laid out.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(RecyclerView list) {
        // Exact measure specs of 1000×3000 force a size, so layout binds holders for several rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps [tap] until the popup, once its payment ways are in, opens the payment picker. */
    private static PaymentActivity picker(FragmentActivity page, View tap) throws InterruptedException {
        await(() -> {
            tap.performClick();
            // peek leaves the intent in the queue, so the getNextStartedActivity call right after
            // it consumes the same intent.
            return shadowOf(page).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
    }

    /** Taps [tap] through the payment picker's web way to the payment page. */
    private static Intent webPay(FragmentActivity page, View tap) throws InterruptedException {
        PaymentActivity web = picker(page, tap);
        // The payment way at position 1 is chosen before the pay button is tapped.
        cell(web.findViewById(R.id.recyclerView), 1).performClick();
        web.findViewById(R.id.btn_pay).performClick();
        Intent pay = null;
        // getNextStartedActivityForResult consumes each intent, so every activity started for a
        // result before WebviewPayActivity is skipped and dropped.
        while (pay == null || !WebviewPayActivity.class.getName().equals(pay.getComponent().getClassName())) {
            await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
            pay = shadowOf(page).getNextStartedActivityForResult().intent;
        }
        return pay;
    }

    @Test
    public void coinPopupBuysUnpaidByPlayAndPaidByWeb() throws Exception {
        login("100001", "secret1");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle extras = new Bundle();
        // Source 4 is the number that getSourceFromInt maps to "store"; code 8101 opens
        // CoinChargeDialog.
        extras.putInt("source", 4);
        DialogRouter.showDialog("8101", extras);
        DialogFragment coin = shown(page, "CoinChargeDialog");
        // The balance is read from the shared backend account just before use, because other tests
        // change it.
        int before = backend.accounts.get("100001").diamonds;
        await(() -> text(coin.getView(), R.id.tv_diamonds_count).equals("My Diamonds:" + before));
        View first = cell(coin.getView().findViewById(R.id.coin_recycler), 0);
        assertEquals("100 diamonds", text(first, R.id.product_tv));

        // Google Play's stand-in never pays: the order stays unpaid and the balance is kept.
        PaymentActivity play = picker(page, first.findViewById(R.id.product_layout));
        // The first payment way picked here never pays, so the failure toast appears and the
        // diamond count must not move.
        play.findViewById(R.id.btn_pay).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Payment failed"));
        assertEquals(before, backend.accounts.get("100001").diamonds);

        // The web way: the page shows the order unpaid until the provider pays it; then the popup reports it paid.
        Intent pay = webPay(page, first.findViewById(R.id.product_layout));
        String order = payPage(pay.getStringExtra("url"));
        // After the pay page is opened, the order exists but the balance is unchanged until
        // backend.payOrder is called.
        assertEquals(before, backend.accounts.get("100001").diamonds);
        backend.payOrder(order);
        // The result is fed back as RESULT_OK only after the order is paid; the balance must then
        // be before + 100, for example 250 → 350 for the 100-diamond product.
        shadowOf(page).receiveResult(pay, Activity.RESULT_OK, null);
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("Payment successful"));
        assertEquals(before + 100, backend.accounts.get("100001").diamonds);

        coin.getView().findViewById(R.id.close_btn).performClick();
        await(() -> !coin.isAdded());
        // Closing the popup must make the backend record code 8101 under this account.
        await(() -> backend.popupCloses.containsKey("100001") && backend.popupCloses.get("100001").contains("8101"));
    }

    @Test
    public void eachCodeOpensItsPopupWithTheBackendsProducts() throws Exception {
        login("100001", "secret1");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogRouter.showDialog("8001", new Bundle());
        DialogFragment vip = shown(page, "VipChargeDialog");
        assertEquals("VIP 30 days", text(cell(vip.getView().findViewById(R.id.recyclerView), 0), R.id.tv_product_name));
        vip.getView().findViewById(R.id.close_btn).performClick();
        await(() -> !vip.isAdded());

        // The first-charge popup counts down to the backend's promotion end.
        DialogRouter.showDialog("8301", new Bundle());
        DialogFragment first = shown(page, "FirstChargeDialog");
        assertEquals("100 diamonds", text(first.getView(), R.id.product_tv));
        // The 8302 popup is opened only once PromotionTimerState has an end time, so its countdown
        // row is visible and reads in the dd:dd:dd form.
        await(() -> product.PromotionTimerState.INSTANCE.getEndTime() != null);
        DialogRouter.showDialog("8302", new Bundle());
        DialogFragment promo = shown(page, "Charge8302Dialog");
        assertEquals(View.VISIBLE, promo.getView().findViewById(R.id.llCountDown).getVisibility());
        assertTrue(text(promo.getView(), R.id.tvCountDown).matches("\\d\\d:\\d\\d:\\d\\d"));
        promo.getView().findViewById(R.id.close_btn).performClick();
        await(() -> !promo.isAdded());

        DialogRouter.showDialog("8202", new Bundle());
        DialogFragment cards = shown(page, "InsufficientBalanceDialog");
        // The get-more-cards row is hidden for this account, and top up opens DiamondsActivity.
        assertEquals(View.GONE, cards.getView().findViewById(R.id.ll_get_more_cards).getVisibility());
        cards.getView().findViewById(R.id.ll_top_up).performClick();
        assertEquals(DiamondsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // A host's subscription is bought with diamonds; too few diamonds leave it unbought.
        Bundle host = new Bundle();
        // anchorId goes in as an int; the popup then loads the host's name from the backend, which
        // must read "Aria".
        host.putInt("anchorId", 300001);
        DialogRouter.showDialog("8601", host);
        DialogFragment subscribe = shown(page, "AnchorSubscribeDialog");
        await(() -> text(subscribe.getView(), R.id.tv_anchor_name).equals("Aria"));
        // The balance is set to a known 300, so the bundle's price shows as a drop to 200.
        backend.accounts.get("100001").diamonds = 300;  // other tests spend this account's shared balance
        int before = 300;
        cell(subscribe.getView().findViewById(R.id.subscript_bundle_recycler), 0).performClick();
        await(() -> !subscribe.isAdded());
        assertEquals(before - 100, backend.accounts.get("100001").diamonds);
        assertTrue(backend.subscriptions.get("100001").contains("300001"));
    }

    @Test
    public void vipBoughtInThe9008PopupShowsOnTheMineTabOncePaid() throws Exception {
        Backend.Account account = new Backend.Account();
        account.id = "100079";
        account.password = "vip79";
        account.vip_state = 2;
        // vip_state 2 with an expiry of today makes the mine tab read "Become VIP" before the
        // purchase.
        account.vip_expire_at = LocalDate.now().toString();  // its VIP ends today
        backend.accounts.put(account.id, account);
        login("100079", "vip79");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.bottomBinding.lottieViewMine.performClick();
        View mine = MineTabTest.page(main, MineFragment.class, R.id.tv_ex_des, "Become VIP");

        DialogRouter.showDialog("9008", new Bundle());
        DialogFragment likeMe = shown(main, "LikeMe9008Dialog");
        await(() -> text(likeMe.getView(), R.id.origin_price_tv).equals("$19.99"));
        assertEquals("$9.99", text(likeMe.getView(), R.id.price_tv));
        // Started intents left from MainActivity's setup are drained, since picker stops at the
        // first intent it peeks.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Intent pay = webPay(main, likeMe.getView().findViewById(R.id.product_layout));
        String order = payPage(pay.getStringExtra("url"));
        // User info read straight from the API already reports vip_state 3 while the order is
        // still unpaid.
        assertEquals(3, new UserModel(null).api().getUserInfo(new ProductRequest().body()).blockingFirst().data.getUser().getVip_state());
        backend.payOrder(order);
        shadowOf(main).receiveResult(pay, Activity.RESULT_OK, null);
        // The mine tab is checked after a pause and resume, and must come to read "VIP until"
        // followed by the date 30 days from today.
        controller.pause().resume();
        await(() -> ("VIP until " + LocalDate.now().plusDays(30)).contentEquals(((TextView) mine.findViewById(R.id.tv_ex_des)).getText()));
    }

    @Test
    public void storeSourcesAndBannerText() throws Exception {
        login("100002", "secret2");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent coinStore = new Intent(page, DiamondsActivity.class).putExtra("source", "coin_store");
        // The source extra given as a string must land unchanged in the activity's source field.
        assertEquals("coin_store", Robolectric.buildActivity(DiamondsActivity.class, coinStore).setup().get().source);
        VipPurchaseActivity vipStore = Robolectric.buildActivity(VipPurchaseActivity.class,
                new Intent(page, VipPurchaseActivity.class).putExtra("source", "vip_row")).setup().get();
        assertEquals("vip_row", vipStore.source);
        assertEquals("Unlimited matches", text(vipStore.getWindow().getDecorView(), R.id.tv_title));
        assertFalse(text(vipStore.getWindow().getDecorView(), R.id.tv_introduction).isEmpty());
    }

    @Test
    public void rankPageListsTheBackendsRanks() throws Exception {
        login("100001", "secret1");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ARouter only starts the activity, so the recorded intent is used to build RankActivity.
        ARouter.getInstance().build("/home/rank/activity").navigation(page);
        Intent next = shadowOf(page).getNextStartedActivity();
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, next).setup().get();
        RecyclerView list = rank.findViewById(R.id.rank_recycler);
        assertEquals("1", text(cell(list, 0), R.id.rank_num_tv));
        // The first row's name must match the nickname of one of the backend's anchors.
        assertTrue(backend.anchors.stream().anyMatch(a -> a.get("nickname").getAsString().equals(text(list.getChildAt(0), R.id.name_tv))));
        // After the tap, the top row's coin count must equal the largest diamond count among all
        // backend accounts. The list is laid out again on each poll because its content changes.
        rank.findViewById(R.id.tv_charge).performClick();
        String most = String.valueOf(backend.accounts.values().stream().mapToInt(a -> a.diamonds).max().getAsInt());
        await(() -> {
            layout(list);
            return list.getChildCount() > 0 && text(list.getChildAt(0), R.id.coin_num_tv).equals(most);
        });
    }

    /**
     * Keeps what HotPresenter reports: the last host list, the labels, the day box hint text, and
     * whether languages loaded.
     */
    static class HotPage implements contract.HotView {
        java.util.List<com.net.httpworker.entity.anchor.AnchorBean> anchors;
        java.util.List<com.net.httpworker.entity.HomeLabel> labels;
        String box;
        boolean languages, labelsTold;
        public void onDayBoxConfig(boolean hasCache, String hintText) { box = hintText; }
        public void onLanguageLoaded() { languages = true; }
        public void onLabelList(java.util.List<com.net.httpworker.entity.HomeLabel> list) { labels = list; labelsTold = true; }
        public void onMyRole(int role) {}
        public void onAnchorList(boolean isRefresh, java.util.List<com.net.httpworker.entity.anchor.AnchorBean> list, Boolean isRecommend) { anchors = list; }
        public void onAnchorNetError() {}
        public void onLikeResult(String id, boolean liked, int count) {}
    }

    @Test
    public void hotPresenterLoadsLanguagesLabelsBoxAndPagesOfHosts() throws Exception {
        login("100001", "secret1");
        com.cb.home.presenter.HotPresenter presenter = new com.cb.home.presenter.HotPresenter();
        HotPage view = new HotPage();
        presenter.onAttachView(view);
        presenter.start();
        // start alone must load the languages, the labels and the box hint.
        await(() -> view.languages && view.labels != null && view.box != null);
        assertEquals("New", view.labels.get(0).getName());
        // Asks for page 1 of English hosts. The list size must be the English host count capped at
        // 6, so 10 English hosts give 6 and 4 give 4.
        presenter.getAnchorList(1, "en", true, 0);
        await(() -> view.anchors != null);
        long english = backend.anchors.stream().filter(a -> a.get("language").getAsString().equals("en")).count();
        assertEquals(Math.min(english, 6), view.anchors.size());
        // The view is detached at the end, so the presenter is done with the view.
        presenter.onDetach();
    }
}
