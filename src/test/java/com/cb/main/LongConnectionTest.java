/*
 * A Robolectric test logs in, builds MainActivity and waits for the websocket manager to sign in
 * and register on the test backend. It then checks heartbeats, push dispatch and error handling.
 * The test instance subscribes to the EventBus so onEvent records each BusEvent, and it adds a
 * socket callback for hang-up and transfer pushes. Pushes go before errors because the errors
 * close the connection and end the login.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import account.AccountManager;
import android.content.Intent;
import com.cb.websocket.WebscoketManager;
import com.google.gson.JsonObject;
import event.BusEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The main screen's long connection signs in, keeps alive, and hands on pushes and errors. */
@RunWith(RobolectricTestRunner.class)
public class LongConnectionTest extends AppTestBase {
    /**
     * Synchronized because EventBus may deliver on the thread that posted, while the test reads
     * the list in its waits.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Subscribe
    public void onEvent(BusEvent event) {
        // Records the code, plus a space and the first argument when there are arguments; code
        // 1000 with the data object gives 1000 followed by its JSON.
        events.add(event.getCode() + (event.getArgs() == null ? "" : " " + event.getArgs()[0]));
    }

    @Test
    public void signsInKeepsAliveAndDispatchesPushesAndErrors() throws Exception {
        login("100001", "secret1");
        boolean signedInBefore = WebscoketManager.INSTANCE.isSignIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> WebscoketManager.INSTANCE.isSignIn() && backend.sockets.containsKey("100001"));
        // a sign-in made by an earlier test started its heartbeats on that test's looper and told the show state of
        // that test's screens: do both again here
        if (signedInBefore) WebscoketManager.INSTANCE.checkChatConnectState();
        await(() -> Boolean.TRUE.equals(backend.appShown.get("100001")));

        // Advancing the main looper by one HEARTBEAT_MILLIS lets a scheduled heartbeat run; the
        // count only has to rise above the saved value.
        int beats = backend.heartBeats;
        ShadowLooper.idleMainLooper(WebscoketManager.HEARTBEAT_MILLIS, TimeUnit.MILLISECONDS);
        await(() -> backend.heartBeats > beats);

        EventBus.getDefault().register(this);
        List<String> handedUp = Collections.synchronizedList(new ArrayList<>());
        // Only hang-up and transfer are overridden, each recorded with its data so their order can
        // be asserted.
        WebscoketManager.INSTANCE.getCallbacks().add(new WebscoketManager.SocketCallback() {
            @Override public void onHandupCallByServer(String data) { handedUp.add("hangup " + data); }
            @Override public void onTransferCall(String data) { handedUp.add("transfer " + data); }
        });
        JsonObject data = new JsonObject();
        // fb_troas_id 77 is the marker the assertions look for in the started intent, the bus
        // event, both callbacks and the backend report.
        data.addProperty("fb_troas_id", 77);
        int reports = backend.reports.size();
        // Five pushes are sent in order; together the assertions expect one bus event with data,
        // hang-up then transfer callbacks, one report and a started who-likes intent.
        backend.push("100001", 1000, data);
        backend.push("100001", 2003, data);
        backend.push("100001", 2005, data);
        backend.push("100001", 5001, data);
        backend.push("100001", 3001, data);
        // Each poll idles the main looper so main-thread work from the pushes runs, until an
        // activity start is recorded.
        await(() -> { ShadowLooper.idleMainLooper(); return shadowOf(main).peekNextStartedActivity() != null; });
        Intent whoLikes = shadowOf(main).getNextStartedActivity();
        assertEquals("com.cb.chat.wholike", whoLikes.getAction());
        assertTrue(whoLikes.getStringExtra("data").contains("77"));
        // the errors log out (SessionTest): last, as they close the connection
        backend.error("100001", 3);
        backend.error("100001", 4);
        backend.error("100001", 1);
        // The wait counts all four events, both callbacks and exactly one new report before
        // contents are compared, so the equality checks see complete lists.
        await(() -> events.size() == 4 && handedUp.size() == 2 && backend.reports.size() == reports + 1);
        assertEquals(List.of("1000 {\"fb_troas_id\":77}", "5202", "5203", "5201"), events);
        assertEquals(List.of("hangup {\"fb_troas_id\":77}", "transfer {\"fb_troas_id\":77}"), handedUp);
        assertEquals("troas 77 by 100001", backend.reports.get(reports));
        // the main thread takes every error before the test ends: they log out
        await(() -> !AccountManager.getInstance().isLogin());
        // Unregistering stops this instance receiving events once the test is over.
        EventBus.getDefault().unregister(this);
    }
}
