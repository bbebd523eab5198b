package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import account.AccountManager;
import app.api.CardApi;
import app.api.PaymentProductApi;
import app.api.UserApi;
import app.websocket.handler.ProductRequest;
import com.cb.http.model.UserModel;
import com.cb.http.repository.ProductRepo;
import com.cb.http.repository.UserRepo;
import com.google.gson.JsonObject;
import com.net.httpworker.entity.Product;
import com.net.httpworker.entity.ProductData;
import com.social.backend.Backend;
import http.IndentingJsonWriter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J29: the endpoints of app/api that only the API declares, called through the app's own services: the store
 * popups' products, unlocking an album, the diamond exchange, activity, VIP and union calls, the FCM token.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest extends AppTestBase {
    private Backend.Account account;
    private int diamonds, vipState;
    private boolean vip;
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<Object> saved = new java.util.ArrayList<>();
    private boolean wallet;
    private UserApi user;

    /** The account's entries in the backend's maps that these calls change. */
    private List<Map<String, ?>> accountState() {
        return List.of(backend.albumsUnlocked, backend.actClaimed, backend.likes, backend.cardCoins, backend.vipTaskDay, backend.fcmTokens);
    }

    /** The account signed in with none of its orders, unlocks, claims, likes, coins, wallets or tokens; all come back after. */
    @Before
    public void signIn() throws Exception {
        login("100001", "secret1");
        user = new UserModel(null).api();
        synchronized (backend) {
            account = backend.accounts.get("100001");
            diamonds = account.diamonds;
            vipState = account.vip_state;
            vip = account.vip;
            for (JsonObject o : backend.orders.values()) if (account.id.equals(o.get("account").getAsString())) orders.put(o.get("order_id").getAsString(), o);
            backend.orders.keySet().removeAll(orders.keySet());
            for (Map<String, ?> map : accountState()) saved.add(map.remove(account.id));
            wallet = backend.unionWallets.remove("1");
        }
    }

    @After
    @SuppressWarnings("unchecked")
    public void restore() {
        synchronized (backend) {
            account.diamonds = diamonds;
            account.vip_state = vipState;
            account.vip = vip;
            backend.orders.values().removeIf(o -> account.id.equals(o.get("account").getAsString()));
            backend.orders.putAll(orders);
            for (int i = 0; i < saved.size(); i++) {
                if (saved.get(i) == null) accountState().get(i).remove(account.id);
                else ((Map<String, Object>) accountState().get(i)).put(account.id, saved.get(i));
            }
            if (wallet) backend.unionWallets.add("1"); else backend.unionWallets.remove("1");
        }
    }

    private int diamonds() {
        synchronized (backend) {
            return account.diamonds;
        }
    }

    private void setDiamonds(int value) {
        synchronized (backend) {
            account.diamonds = value;
        }
    }

    private static List<String> ids(ProductData data) {
        return data.getList().stream().map(Product::getId).collect(Collectors.toList());
    }

    private static ProductRequest anchor(String id) {
        return new ProductRequest().add(id, "anchor_id");
    }

    @Test
    public void storePopupsOfferTheStoresProductsByTheAccountsOrders() throws Exception {
        PaymentProductApi store = ProductRepo.INSTANCE.service();
        assertEquals(List.of("d100"), ids(store.getNewUserProduct(new ProductRequest().body()).blockingFirst().data));
        assertEquals(List.of("w300"), ids(store.getDiamondWill(new ProductRequest().body()).blockingFirst().data));
        ProductData card = store.getCardPopup(new ProductRequest().body()).blockingFirst().data;
        assertEquals(List.of("d100", "d550"), ids(card));
        assertEquals(2, card.getPayments().size());
        assertEquals(List.of("x1200"), ids(store.getOneTimeProduct(new ProductRequest().body()).blockingFirst().data));

        // an order waits as the payment task until it is paid; then the new-user and one-time offers are gone
        ProductRepo.OrderApi orderApi = IndentingJsonWriter.getInstance().create(ProductRepo.OrderApi.class);
        orderApi.createOrder(new ProductRequest().add("x1200", "product_id").add("1", "payment_id").body()).blockingFirst();
        assertEquals(List.of("x1200"), ids(store.findPaymentTask(new ProductRequest().body()).blockingFirst().data));
        String token = AccountManager.getInstance().getToken();
        new OkHttpClient().newCall(new Request.Builder()
                .url(backend.url() + "/h5/payment/transaction?token=" + token + "&id=x1200&payment=google").build()).execute().close();
        assertTrue(ids(store.findPaymentTask(new ProductRequest().body()).blockingFirst().data).isEmpty());
        assertTrue(ids(store.getNewUserProduct(new ProductRequest().body()).blockingFirst().data).isEmpty());
        assertTrue(ids(store.getNewUserProductList(new ProductRequest().body()).blockingFirst().data).isEmpty());
        assertTrue(ids(store.getOneTimeProduct(new ProductRequest().body()).blockingFirst().data).isEmpty());
    }

    @Test
    public void anAlbumUnlocksForDiamondsOnceAndIsRefusedOnALowBalance() {
        synchronized (backend) {
            account.vip_state = 3;
            account.vip = false;
        }
        setDiamonds(30);
        assertEquals(5, user.unlockAlbum(anchor("300001").body()).blockingFirst().code);
        assertFalse(user.getProfileRx(anchor("300001").body()).blockingFirst().data.isAlbums_unlock());

        setDiamonds(80);
        assertEquals(0, user.unlockAlbum(anchor("300001").body()).blockingFirst().code);
        assertEquals(30, diamonds());
        assertTrue(user.getProfileRx(anchor("300001").body()).blockingFirst().data.isAlbums_unlock());
        assertEquals(0, user.unlockAlbum(anchor("300001").body()).blockingFirst().code);
        assertEquals(30, diamonds());
        assertEquals(3, user.unlockAlbum(anchor("300005").body()).blockingFirst().code);
    }

    @Test
    public void diamondsExchangeIntoCardCoinsAtTheSeededRate() {
        setDiamonds(60);
        assertEquals(0, user.getExchangeList(new ProductRequest().body()).blockingFirst().code);
        assertEquals(5, user.sendExchange(new ProductRequest().put(100, "diamonds").body()).blockingFirst().code);
        assertEquals(3, user.sendExchange(new ProductRequest().put(7, "diamonds").body()).blockingFirst().code);
        assertEquals(0, user.sendExchange(new ProductRequest().put(50, "diamonds").body()).blockingFirst().code);
        assertEquals(10, diamonds());
        CardApi cards = IndentingJsonWriter.getInstance().create(CardApi.class);
        assertEquals(100.0, ((Map<?, ?>) cards.getCoinsInfo(new ProductRequest().body()).blockingFirst().getData()).get("coins"));
    }

    @Test
    public void activityVipAndUnionCallsFollowWhatTheAccountDid() {
        setDiamonds(0);
        ProductRequest likesTask = new ProductRequest().add("1", "task_id");
        assertEquals(4, user.receiveActAward(likesTask.body()).blockingFirst().code);
        user.likeProfile(anchor("300001").body()).blockingFirst();
        user.likeProfile(anchor("300002").body()).blockingFirst();
        assertEquals(0, user.receiveActAward(likesTask.body()).blockingFirst().code);
        assertEquals(5, user.receiveActAward(likesTask.body()).blockingFirst().code);
        assertEquals(10, diamonds());

        // the account is a VIP: its daily award is paid once a day
        assertEquals(0, user.receiveVipTask(new ProductRequest().body()).blockingFirst().code);
        assertEquals(5, user.receiveVipTask(new ProductRequest().body()).blockingFirst().code);
        assertEquals(40, diamonds());

        // it manages a union, whose wallet answers once opened, and opens once
        assertEquals(6, user.getUnionsWallet(new ProductRequest().body()).blockingFirst().code);
        assertEquals(0, user.openUnionsWallet(new ProductRequest().body()).blockingFirst().code);
        assertEquals(5, user.openUnionsWallet(new ProductRequest().body()).blockingFirst().code);
        assertEquals(0, user.getUnionsWallet(new ProductRequest().body()).blockingFirst().code);
        assertEquals(0, user.getUnionsTransform(new ProductRequest().body()).blockingFirst().code);
    }

    @Test
    public void theFcmTokenSentIsKeptForTheAccount() {
        assertEquals("tok-1", ((Map<?, ?>) UserRepo.INSTANCE.api().getFcmCode(new ProductRequest().add("tok-1", "fcm_token").body()).blockingFirst().data).get("fcm_token"));
        assertEquals("tok-1", ((Map<?, ?>) UserRepo.INSTANCE.api().getFcmCode(new ProductRequest().body()).blockingFirst().data).get("fcm_token"));
    }
}
