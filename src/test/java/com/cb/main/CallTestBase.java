package com.cb.main;

import android.content.Intent;
import com.cb.videocall.CommonCallManager;
import com.cb.videocall.activity.CallActivity;
import com.cb.websocket.WebscoketManager;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Calls placed from the start: 100001 signed in on the long connection, no call left over, 500 diamonds for the charge. */
public abstract class CallTestBase extends AppTestBase {
    protected final CommonCallManager manager = CommonCallManager.getInstance();
    private int balance;
    /** The app's screen under the call screen. */
    protected ActivityController<MainActivity> main;

    @Before
    public void signIn() throws Exception {
        login("100001", "secret1");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> WebscoketManager.INSTANCE.isSignIn() && backend.sockets.containsKey("100001"));
        if (manager.isCalling()) manager.finishCallWithReason("previous test", false);
        // Calls are charged: each test starts with enough diamonds, and the account's balance comes back after.
        balance = backend.accounts.get("100001").diamonds;
        backend.accounts.get("100001").diamonds = 500;
    }

    @After
    public void restoreBalance() {
        backend.accounts.get("100001").diamonds = balance;
    }

    /** The call screen the app opened, or null. */
    protected static Intent callScreen() {
        return started(CallActivity.class);
    }

    /** The screen of that class the app opened, or null. */
    protected static Intent started(Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (screen.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }
}
