/*
 * Plays whole video calls between the logged-in account 100001 and accounts of the test backend,
 * using manager, main, backend, await and callScreen inherited from CallTestBase. Outgoing calls
 * start with CallingServiceProvider.call, while incoming and recorded calls are rung by the
 * backend. Each test then drives the call manager, CallActivity screens built from callScreen()'s
 * intent, and the SuspendCallService bubble. Outcomes are checked on three sides: the manager's
 * state, the backend's call entry (ended, closeReason, charged, acceptedAt) and the last
 * CallRecordMessage of the IM conversation, fetched by lastRecord. Minimising a ringing call
 * happens inside a block synchronized on backend.
 */
package com.cb.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import callback.MessageListener;
import com.ui.view.video.EmptyControlVideo;
import com.cb.rtc.RtcManager;
import com.cb.rtm.im.IMCore;
import com.cb.rtm.im.entity.custom.CallRecordMessage;
import com.cb.rtm.im.service.ConversationService;
import com.cb.rtm.im.service.MessageService;
import com.cb.router.provider.CallingServiceProvider;
import com.cb.videocall.CallMiniHelper;
import com.cb.videocall.R;
import com.cb.videocall.activity.CallActivity;
import com.cb.videocall.service.SuspendCallService;
import com.social.backend.Backend;
import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import model.ChatMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calls placed and received through CommonCallManager, the backend and the RTC stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest extends CallTestBase {
    /**
     * Runs before every test, so a failure here points at start-up rather than at the call under
     * test. The manager must also report isInit.
     */
    @Before
    public void engineIsSetUp() {
        // The start set the engine up with the manager's callbacks.
        assertSame(RtcManager.getInstance().getListener(), RtcEngine.eventHandler());
        assertTrue(RtcManager.getInstance().isInit());
    }

    /**
     * Queries MessageService for the conversation whose id joins 100001 and the peer with an
     * underscore, for example 100001_300002. It waits for the listener to deliver the page and
     * returns the content of the last message as a CallRecordMessage. It throws if the page is
     * empty or its last message is not a call record.
     */
    private CallRecordMessage lastRecord(String peer) throws InterruptedException {
        AtomicReference<List<ChatMessage>> page = new AtomicReference<>();
        // The callback's list is cast through List<?> to List<ChatMessage>. The AtomicReference
        // carries it from the callback to the waiting await.
        MessageListener listener = list -> page.set((List<ChatMessage>) (List<?>) list);
        IMCore.getService(MessageService.class).queryMessageList(50, "100001_" + peer, listener);
        await(() -> page.get() != null);
        List<ChatMessage> rows = page.get();
        return (CallRecordMessage) rows.get(rows.size() - 1).getContent();
    }

    /** The call's overlay bubbles among the windows shown. */
    private static List<View> bubbles(ShadowWindowManagerImpl windows) {
        List<View> found = new ArrayList<>();
        // A window counts as a bubble when it contains the video-call module's avatar_img view.
        for (View v : windows.getViews()) if (v.findViewById(com.cb.videocall.R.id.avatar_img) != null) found.add(v);
        return found;
    }


    @Test
    public void callToAnOnlineHostRingsConnectsAndHangsUpWithItsRecordAndCharge() throws Exception {
        // The channel name before the call lets the test detect the new call by a change of name.
        String before = manager.getChannelName();
        CallingServiceProvider.INSTANCE.call("card_anchor", "300002");
        await(() -> !manager.getChannelName().equals(before));
        String channel = manager.getChannelName();
        assertTrue(manager.isCalling());
        assertTrue(callScreen() != null);

        // A second call while this one rings is refused.
        CallingServiceProvider.INSTANCE.call("card_anchor", "300003");
        assertEquals("Unable to call now", ShadowToast.getTextOfLatestToast());
        assertEquals(channel, manager.getChannelName());

        await(manager::isConnected);
        RtcEngine engine = RtcManager.getInstance().getEngine();
        // The engine joined the same channel the manager named.
        assertEquals(channel, engine.channel());
        // The timer counts the connected seconds (it starts once the connection has been told on the main thread).
        await(() -> {
            // Each poll advances the main looper by 100 ms so the timer's posted ticks run. The
            // wait ends at 2 connected seconds or more.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return manager.getCallState().getDuration() >= 2;
        });
        // The duration is read just before endCall, with no looper time passed in between, so the
        // call record's duration must match it exactly.
        long duration = manager.getCallState().getDuration();

        manager.endCall();
        assertFalse(CallingServiceProvider.INSTANCE.isCalling());
        Backend.Call call = backend.calls.get(channel);
        await(() -> call.ended);
        // The backend charged 70 diamonds for this call, so the account's 500 drop to 430.
        assertEquals(70, call.charged);
        assertEquals(500 - 70, backend.accounts.get("100001").diamonds);
        CallRecordMessage record = lastRecord("300002");
        assertEquals("Video call", record.getMessage_content());
        assertEquals(duration, record.getDuration());
        // Ending the call also leaves a conversation between 100001 and 300002 on the IM side.
        assertNotNull(IMCore.getService(ConversationService.class).getConversation("100001", "300002"));
    }

    @Test
    public void busyHostRefusesAndTheCallerCanCancel() throws Exception {
        CallingServiceProvider.INSTANCE.call("card_anchor", "300001");
        // The busy reply arrives asynchronously as a toast, so the test polls for it before
        // checking the manager and the record.
        await(() -> "The host is busy".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(manager.isCalling());
        assertEquals("Call cancelled", lastRecord("300001").getMessage_content());

        String before = manager.getChannelName();
        CallingServiceProvider.INSTANCE.call("card_anchor", "300005");
        // Waits for both a new channel and the calling state, so that HangupOutCall acts on this
        // new call.
        await(() -> !manager.getChannelName().equals(before) && manager.isCalling());
        String channel = manager.getChannelName();
        // From the caller's side before any answer, HangupOutCall closes the call with reason
        // cancel. The record text is the call module's cancel string resource.
        manager.HangupOutCall();
        await(() -> backend.calls.get(channel).ended);
        assertEquals("cancel", backend.calls.get(channel).closeReason);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.cb.call.R.string.cancel),
                lastRecord("300005").getMessage_content());
    }

    @Test
    public void incomingCallIsAcceptedDeclinedOrCancelled() throws Exception {
        // ringAccount has account 300006 ring 100001 and returns the channel name, which the
        // manager must adopt.
        String channel = backend.ringAccount(300006, "100001");
        await(() -> channel.equals(manager.getChannelName()) && manager.isCalling());
        // On the receiving side, the manager is not the caller and holds the ringing account as
        // its anchor id.
        assertFalse(manager.isCaller());
        assertEquals("300006", manager.getAnchorId());
        // The callee's ringing screen: the host's name, however the profile and the screen come in turn, and the invitation.
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, callScreen()).setup().get();
        await(() -> "Fay".equals(((TextView) screen.findViewById(R.id.tv_remote_name)).getText().toString()));
        assertEquals("Invites you to a video call", ((TextView) screen.findViewById(R.id.tv_wating)).getText().toString());
        // After agreeCall, the backend stamps a positive acceptedAt. A hang-up from the backend
        // then ends the call here, recorded as a video call.
        manager.agreeCall();
        await(manager::isConnected);
        assertTrue(backend.calls.get(channel).acceptedAt > 0);
        backend.hangUpCall(channel);
        await(() -> !manager.isCalling());
        assertEquals("Video call", lastRecord("300006").getMessage_content());

        String declined = backend.ringAccount(300008, "100001");
        await(() -> declined.equals(manager.getChannelName()) && manager.isCalling());
        // The same HangupOutCall that cancels an outgoing call declines a call still ringing in:
        // the reason is refuse and the record reads Call declined.
        manager.HangupOutCall();
        await(() -> backend.calls.get(declined).ended);
        assertEquals("refuse", backend.calls.get(declined).closeReason);
        assertEquals("Call declined", lastRecord("300008").getMessage_content());

        String cancelled = backend.ringAccount(300009, "100001");
        await(() -> cancelled.equals(manager.getChannelName()) && manager.isCalling());
        // When the ringing side cancels before an answer, the callee's record reads Call
        // cancelled.
        backend.cancelCall(cancelled);
        await(() -> !manager.isCalling());
        assertEquals("Call cancelled", lastRecord("300009").getMessage_content());
    }

    @Test
    public void recordedCallTakenPlaysTheHostsScriptThenBlursUnderTheVipPopup() throws Exception {
        // This recorded call is taken with the screen's pick-up button, not with agreeCall.
        backend.ringStrategyCall(300006, "100001");
        await(() -> manager.isCalling() && "300006".equals(manager.getAnchorId()));
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, callScreen()).setup().get();
        // Idles the looper so the screen's pending work finishes before the pick-up click.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.ll_pick_up).performClick();
        // Her video plays, her three lines come, then the video blurs under the VIP popup.
        await(() -> screen.findViewById(R.id.video_player) != null);
        EmptyControlVideo video = screen.findViewById(R.id.video_player);
        // video_player appears only after pick-up. The wait then continues until the player
        // reports the playing state.
        await(() -> video.getCurrentState() == EmptyControlVideo.CURRENT_STATE_PLAYING);
        RecyclerView chat = screen.findViewById(R.id.chat_recyclerView);
        await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // Each poll advances 500 ms of main-looper time so the timed lines are posted. Exactly
            // three are expected.
            return chat.getAdapter().getItemCount() == 3;
        });
        await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // Steps time the same way until the VipChargeDialog fragment is added to the call
            // screen.
            return screen.getSupportFragmentManager().findFragmentByTag("VipChargeDialog") != null;
        });
        // Taken, it no longer ends as missed when the ring's 30 s are over.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        // 31 s is one more than the ring's 30, so a ring timeout still pending would already have
        // ended the call.
        assertTrue(manager.isCalling());
        manager.endCall();
        // Although the call was taken, ending it leaves a Call declined record, not Video call.
        assertEquals("Call declined", lastRecord("300006").getMessage_content());
    }

    @Test
    public void minimisedCallShowsTheNotificationAndTheBubbleUntilHangUp() throws Exception {
        // Permissions are granted up front so the call screen and the service find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        String before = manager.getChannelName();
        CallingServiceProvider.INSTANCE.call("card_anchor", "300003");
        await(() -> !manager.getChannelName().equals(before));
        String channel = manager.getChannelName();
        ServiceController<SuspendCallService> service;
        ActivityController<CallActivity> ringingScreen = Robolectric.buildActivity(CallActivity.class, callScreen());
        // Everything inside runs while the call is still ringing, which the countdown text and the
        // disabled Decline button depend on.
        synchronized (backend) { // the host answers once the ringing call is minimised
            CallActivity ringing = ringingScreen.setup().get();
            main.pause().stop(); // the call screen covers the app's screen
            // Robolectric does not run started services, so the test builds SuspendCallService
            // from the intent the call started and delivers one start command itself.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            service = Robolectric.buildService(SuspendCallService.class, started).create().startCommand(0, 1);
            ShadowLooper.idleMainLooper();
            // The caller's countdown runs; Decline waits for it.
            assertEquals("10s", ((TextView) ringing.findViewById(R.id.tv_count_down)).getText().toString());
            assertFalse(ringing.findViewById(R.id.ll_decline).isEnabled());
            // Minimising finishes the ringing screen, and the bubble then shows in the service's
            // window manager.
            ringing.findViewById(R.id.iv_mini).performClick();
            assertTrue(ringing.isFinishing());
        }
        // The service runs in the foreground with a notification on the call channel.
        assertEquals("call", shadowOf(service.get()).getLastForegroundNotification().getChannelId());
        // The shadow of the service's window manager lists the overlay windows it has added.
        ShadowWindowManagerImpl windows = Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, bubbles(windows).size());
        await(manager::isConnected);
        // Main comes back to the foreground and the old ringing screen is destroyed, which is the
        // state the home-and-back steps below start from.
        main.restart().resume();
        ringingScreen.pause().stop().destroy();

        // Home hides the bubble; back in the app, it shows again.
        main.pause().stop();
        assertTrue(bubbles(windows).isEmpty());
        main.restart().resume();
        assertEquals(1, bubbles(windows).size());

        // The bubble brings the connected call back on one call layout inside the screen, where hang-up ends it.
        bubbles(windows).get(0).performClick();
        // After the bubble's click and a looper idle, the bubble is gone and callScreen() gives
        // the intent of the screen it reopens.
        ShadowLooper.idleMainLooper();
        assertTrue(bubbles(windows).isEmpty());
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class, callScreen()).setup();
        CallActivity call = screen.get();
        // 1.5 s of looper time lets the connected layout settle before it is measured.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        ViewGroup root = (ViewGroup) call.findViewById(R.id.iv_call_close).getRootView();
        assertNull(call.findViewById(R.id.iv_mini));
        assertEquals(1, ((ViewGroup) ((ViewGroup) call.findViewById(android.R.id.content)).getChildAt(0)).getChildCount());
        int[] at = new int[2];
        call.findViewById(R.id.iv_call_close).getLocationInWindow(at);
        // getLocationInWindow puts the close button's top y in at[1]. Top plus height within the
        // root's height means the whole button lies on screen.
        assertTrue(at[1] + call.findViewById(R.id.iv_call_close).getHeight() <= root.getHeight());

        // Home from the call screen and back: the call screen opened again replaces it.
        main.pause().stop();
        screen.pause().stop();
        screen.restart().resume();
        // Opening the call screen again while one exists finishes the older instance.
        CallActivity reopened = Robolectric.buildActivity(CallActivity.class, callScreen()).setup().get();
        assertTrue(call.isFinishing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        reopened.findViewById(R.id.iv_call_close).performClick();
        // Close asks for confirmation, and its positive button ends the call, which the backend
        // closes with reason hang up.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(manager.isCalling());
        await(() -> backend.calls.get(channel).ended);
        assertEquals("hang up", backend.calls.get(channel).closeReason);
        // The test built this service, so it also destroys it.
        service.destroy();
    }

    @Test
    public void aMinimisedCallTheHostEndsLeavesNoBubbleOverTheNextCall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        main.pause().stop(); // the call screens cover the app's screen
        String before = manager.getChannelName();
        CallingServiceProvider.INSTANCE.call("card_anchor", "300003");
        await(() -> !manager.getChannelName().equals(before));
        String channel = manager.getChannelName();
        ServiceController<SuspendCallService> service;
        synchronized (backend) { // the host answers once the ringing call is minimised
            CallActivity ringing = Robolectric.buildActivity(CallActivity.class, callScreen()).setup().get();
            service = Robolectric.buildService(SuspendCallService.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
            ShadowLooper.idleMainLooper();
            ringing.findViewById(R.id.iv_mini).performClick();
        }
        ShadowWindowManagerImpl windows = Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE));
        // Minimised while ringing, the call shows exactly one bubble before it connects.
        assertEquals(1, bubbles(windows).size());
        await(manager::isConnected);

        // The host hangs up: the bubble shows its hung-up mark for a second and goes with the call's service.
        backend.hangUpCall(channel);
        await(() -> !manager.isCalling());
        // Right after the hang-up, the bubble is still there for the hung-up mark. One more second
        // of looper time removes it.
        ShadowLooper.idleMainLooper();
        assertEquals(1, bubbles(windows).size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(bubbles(windows).isEmpty());
        service.destroy();

        // The next call's service shows no bubble over its screens until that call is minimised.
        CallingServiceProvider.INSTANCE.call("card_anchor", "300002");
        // A channel name different from the ended call's marks the next call as set up.
        await(() -> !manager.getChannelName().equals(channel));
        synchronized (backend) {
            CallActivity ringing = Robolectric.buildActivity(CallActivity.class, callScreen()).setup().get();
            // Each call gets its own SuspendCallService, built from the intent that call started.
            // Bubbles are still looked up in the window manager taken from the first service.
            service = Robolectric.buildService(SuspendCallService.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
            ShadowLooper.idleMainLooper();
            assertTrue(bubbles(windows).isEmpty());
            ringing.findViewById(R.id.iv_mini).performClick();
        }
        assertEquals(1, bubbles(windows).size());
        await(manager::isConnected);

        // A slow drag (5 px a step) moves the bubble and keeps its place; the release opens no call screen.
        View bubble = bubbles(windows).get(0);
        long t = android.os.SystemClock.uptimeMillis();
        // Down at y 10, then four moves of 5 px at 10 ms steps to y 30, and up at y 30: a 20 px
        // drag over 50 ms.
        bubble.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 4; i++) bubble.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 10, 10 + 5 * i, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 30, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, bubbles(windows).size());
        // CallMiniHelper's stored bubble y equals the window's y after the drag.
        assertEquals(((WindowManager.LayoutParams) bubble.getLayoutParams()).y, CallMiniHelper.INSTANCE.getBubbleY());

        // The call and its service end within the hung-up mark's second: the bubble goes with the service.
        manager.endCall();
        ShadowLooper.idleMainLooper();
        service.destroy();
        assertTrue(bubbles(windows).isEmpty());
        // The remaining second is idled so the mark's delayed work runs before the next test.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
