package com.cb.main;

import account.AccountManager;
import android.provider.Settings;
import app.websocket.handler.ProductRequest;
import app.websocket.handler.ResponseObserver;
import com.cb.http.BaseResponse;
import com.cb.http.repository.UserRepo;
import com.cb.websocket.WebscoketManager;
import com.net.httpworker.entity.UserToken;
import androidx.startup.InitializationProvider;
import com.social.backend.Backend;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the backend replacement and, as Android does before the first screen, the app's start-up
 * provider; waits for answers that arrive on the main thread.
 */
public abstract class AppTestBase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.shared();
        startApp();
    }

    static void startApp() throws ReflectiveOperationException {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.cb.main.androidx-startup");
        // ARouter keeps the application it was first given; each test has its own, as a new run of the app would
        Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        router.setAccessible(true);
        router.set(null, RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    /** Logs in through the app's own login call, with an account the backend replacement holds. */
    protected static void login(String accountId, String password) throws InterruptedException {
        // the app signs another account in only after a logout, which closes the long connection
        if (!accountId.equals(AccountManager.getInstance().getUserId())) WebscoketManager.INSTANCE.disconnect();
        UserRepo.INSTANCE.login(null, new ProductRequest().add(accountId, "account_id").add(password, "password"),
                new ResponseObserver<UserToken>() {
                    @Override
                    public void onSuccess(BaseResponse<UserToken> response) {
                        AccountManager.getInstance().saveLogin(response.data);
                    }
                });
        await(() -> AccountManager.getInstance().isLogin());
    }

    /** Loads the web payment page as its WebView would; it shows the order unpaid. Answers the order's id. */
    protected static String payPage(String url) throws java.io.IOException {
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            java.util.regex.Matcher order = java.util.regex.Pattern.compile("(order-\\d+) .* unpaid").matcher(page.body().string());
            if (!order.find()) throw new AssertionError("no unpaid order on the page");
            return order.group(1);
        }
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
