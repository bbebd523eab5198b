/*
 * Robolectric tests drive the call screen against the test backend. One places an outgoing call
 * through the calling service and waits for the call manager to change channel and connect. It
 * then clicks the microphone, camera, switch-camera, emoji, program and hang-up controls, checking
 * the engine's flags, the backend's messages and the call's close reason. The other has a host
 * ring the account while its balance is short, expects two refused pick-ups, then raises the
 * balance and expects the backend to record the accept. Both run after the permissions granted in
 * the @Before method.
 */
package com.cb.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;
import com.cb.rtc.RtcManager;
import com.cb.router.provider.CallingServiceProvider;
import com.cb.videocall.R;
import com.cb.videocall.activity.CallActivity;
import com.cb.videocall.activity.VideoFinishActivity;
import com.social.backend.Backend;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import io.agora.rtc.RtcEngine;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In a call placed from the start, the call screen's controls act on the engine and the backend. */
@RunWith(RobolectricTestRunner.class)
public class InCallTest extends CallTestBase {
    /**
     * Runs before each test, so CallActivity is built with camera, microphone and Bluetooth
     * permission already granted on the shadow application.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
    }

    @Test
    public void controlsReachTheEngineAndHangUpEndsTheCallOnTheBackend() throws Exception {
        // Diamonds for a minute of the host: the free-time banner counts it down.
        backend.accounts.get("100001").diamonds = 100;
        // The channel is captured before dialling so the wait below can tell the new call's
        // channel apart from an earlier one.
        String before = manager.getChannelName();
        CallingServiceProvider.INSTANCE.call("card_anchor", "300002");
        await(() -> !manager.getChannelName().equals(before));
        String channel = manager.getChannelName();
        // The activity is built by hand from the intent callScreen() returns, since Robolectric
        // records a started activity rather than running it.
        Intent intent = callScreen();
        assertNotNull(intent);
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, intent).setup();
        CallActivity activity = controller.get();
        // The host accepts: the ringing layout turns into the call's.
        await(() -> manager.isConnected() && activity.findViewById(R.id.iv_call_close) != null);
        // The engine is read after connection and must have joined the channel the manager
        // reported, which ties every later engine flag to this call.
        RtcEngine engine = RtcManager.getInstance().getEngine();
        assertEquals(channel, engine.channel());

        // Each toggle is clicked twice and checked both ways, so a control that only sets a flag
        // and never clears it fails.
        View mike = activity.findViewById(R.id.fl_mike);
        mike.performClick();
        assertTrue(engine.localAudioMuted());
        mike.performClick();
        assertFalse(engine.localAudioMuted());

        activity.findViewById(R.id.fl_close_carmer).performClick();
        assertTrue(engine.localVideoMuted());
        activity.findViewById(R.id.fl_close_carmer).performClick();
        assertFalse(engine.localVideoMuted());

        // The camera direction is read first rather than assumed, so the check holds whichever
        // camera the engine starts with.
        boolean front = engine.frontCamera();
        activity.findViewById(R.id.fl_switch_camera).performClick();
        assertEquals(!front, engine.frontCamera());

        // Each poll advances the main looper's clock by 100 ms so delayed main-thread posts can
        // run before the banner's visibility is read.
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return activity.findViewById(R.id.free_time_layout).getVisibility() == View.VISIBLE;
        });
        assertTrue(((TextView) activity.findViewById(R.id.tv_left_time)).getText().toString().startsWith("Free time left: "));
        // Emoji open in a call, whether a chat opened before or not.
        activity.findViewById(R.id.iv_message_emoji_outer).performClick();
        // The popup takes the keyboard's place once the keyboard opens.
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 300)).setVisible(WindowInsets.Type.ime(), true).build());
        // Idling 300 ms lets the insets change be handled before the latest popup window is
        // checked to be showing.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // A program ordered is paid; its text goes to the host and shows in the call's chat after the program's.
        RecyclerView chat = activity.findViewById(R.id.chat_recyclerView);
        // The chat's item count is taken before ordering so the wait below can expect exactly two
        // new rows.
        int shown = chat.getAdapter().getItemCount();
        activity.findViewById(R.id.iv_video_program).performClick();
        // The program is ordered by clicking the first item of the latest alert dialog, the one
        // the program button opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // getOrDefault with an empty list keeps the condition false, instead of throwing, until
        // the backend holds any message for host 300002.
        await(() -> backend.peerMessages.getOrDefault("300002", List.of()).stream()
                .anyMatch(m -> m.get("text").getAsString().contains("I ordered your program")));
        await(() -> {
            ShadowLooper.idleMainLooper();
            return chat.getAdapter().getItemCount() == shown + 2;
        });

        // Hang-up asks first; only its confirmation ends the call.
        activity.findViewById(R.id.iv_call_close).performClick();
        // The click must show a confirmation and leave the manager connected; only the positive
        // button ends the call.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        assertTrue(manager.isConnected());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // isCalling is false as soon as the click returns, while the backend's record is awaited
        // and its close reason must read hang up.
        assertFalse(manager.isCalling());
        Backend.Call call = backend.calls.get(channel);
        await(() -> call.ended);
        assertEquals("hang up", call.closeReason);
        // Waiting for the activity to finish comes before the check that a VideoFinishActivity
        // start was recorded.
        await(activity::isFinishing);
        // The hung-up call's end page.
        assertNotNull(started(VideoFinishActivity.class));
    }

    @Test
    public void pickUpShortOfAMinuteOpensTheCoinStoreAndWithEnoughDiamondsConnects() throws Exception {
        // With 50 diamonds against 80 a minute the balance is short of one minute, which both
        // refusals below rely on.
        backend.accounts.get("100001").diamonds = 50; // host 300006 asks 80 a minute
        // ringAccount has host 300006 ring account 100001 and returns the channel; the screen is
        // built only once the manager holds that channel and is calling.
        String channel = backend.ringAccount(300006, "100001");
        await(() -> channel.equals(manager.getChannelName()) && manager.isCalling());
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, callScreen()).setup().get();
        // The wait covers both the answer checks and host 300006's data, so every click below runs
        // with both set.
        await(() -> manager.answerChecks.getValue() != null && manager.getAnchorData("300006") != null);
        View pickUp = activity.findViewById(R.id.ll_pick_up);
        // The app's check refuses, then (the balance left to it) the backend: each time the coin store opens and the call rings on.
        for (int i = 0; i < 2; i++) {
            // Each round waits for isEnable and the CoinChargeDialog, then dismisses the dialog at
            // once so the next round's click can open a fresh one.
            pickUp.performClick();
            await(() -> activity.isEnable && activity.getSupportFragmentManager().findFragmentByTag("CoinChargeDialog") != null);
            ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CoinChargeDialog")).dismissNow();
        }
        // acceptedAt still 0 shows the backend never accepted the call, and the manager is calling
        // but not connected.
        assertEquals(0, backend.calls.get(channel).acceptedAt);
        assertTrue(manager.isCalling() && !manager.isConnected());

        // 500 diamonds covers six full minutes at 80 a minute, so the same button now connects and
        // the backend stamps acceptedAt above zero.
        backend.accounts.get("100001").diamonds = 500;
        pickUp.performClick();
        await(manager::isConnected);
        assertTrue(backend.calls.get(channel).acceptedAt > 0);
        // The call is ended so the test leaves no live call behind.
        manager.endCall();
    }
}
