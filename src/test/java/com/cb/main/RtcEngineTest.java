/*
 * Checks how RtcManager connects the engine's event handler to the app's callback list. The
 * singleton from RtcManager.Companion.getIns() is initialised with an application, an app id and a
 * version. Its RtcListener must be the same object that RtcEngine.eventHandler() returns, so
 * engine events fed in by hand reach each RtcEventCallback added to it. The first two tests share
 * that singleton, and a later init keeps the first listener. A manager built with new and released
 * before any init keeps a null listener and only writes a log line.
 */
package com.cb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cb.rtc.RtcListener;
import com.cb.rtc.RtcManager;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.List;
import media.RtcEventCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** RtcManager sets up the engine once; the engine's events reach the registered callbacks. */
@RunWith(RobolectricTestRunner.class)
public class RtcEngineTest {
    /** Writes each callback it gets as one line. */
    static class Recorder implements RtcEventCallback {
        /**
         * Events are kept in arrival order, and the final assertEquals compares the whole list, so
         * both order and count matter.
         */
        final List<String> events = new ArrayList<>();

        public void bannedByServer(String channel) { events.add("banned " + channel); }
        public void joinChannelFailed(String channel) { events.add("joinFailed " + channel); }
        public void joinChannelSuccess(String channel, int uid, int elapsed) { events.add("joined " + channel + " " + uid + " " + elapsed); }
        public void networkQuality(int uid, int tx, int rx) { events.add("quality " + uid + " " + tx + " " + rx); }
        /**
         * elapsed is left out of the line, so onUserJoined(9, 12) is recorded as "userJoined 9
         * room-7".
         */
        public void userJoined(int uid, int elapsed, String channel) { events.add("userJoined " + uid + " " + channel); }
        /**
         * These two callbacks get no arguments, so muting (true) and unmuting (false) record the
         * same words, "audio" and "video".
         */
        public void closeOrOpenAudio() { events.add("audio"); }
        public void closeOrOpenVideo() { events.add("video"); }
        public void userOffline(int uid, int reason, String channel) { events.add("offline " + uid + " " + reason + " " + channel); }
    }

    @Test
    public void engineEventsReachTheRegisteredCallbacks() {
        RtcManager rtc = RtcManager.Companion.getIns();
        rtc.init(RuntimeEnvironment.getApplication(), "app-id", "1.0");
        RtcListener listener = rtc.getListener();
        IRtcEngineEventHandler engineEvents = RtcEngine.eventHandler();
        // assertSame requires the listener itself to be the engine's handler, not a copy or a
        // wrapper.
        assertSame(listener, engineEvents);
        Recorder recorder = new Recorder();
        listener.addListener(recorder);
        // The finally block removes the recorder, so the shared singleton stops calling it after
        // this test.
        try {
            engineEvents.onJoinChannelSuccess("room-7", 7, 30);
            // onUserJoined carries no channel name; the "room-7" in its line comes from the join
            // above, so the join has to come first.
            engineEvents.onUserJoined(9, 12);
            engineEvents.onNetworkQuality(9, 1, 2);
            engineEvents.onUserMuteAudio(9, true);
            engineEvents.onUserMuteVideo(9, false);
            // These three state changes add only two lines to the expected list, "banned room-7"
            // and then "joinFailed room-7", so the listener ignores one of them.
            engineEvents.onConnectionStateChanged(5, 3);
            engineEvents.onConnectionStateChanged(5, 4);
            engineEvents.onConnectionStateChanged(5, 8);
            // The dropped reason is passed through as 1 ("offline 9 1 room-7"), while reason 2 on
            // the next call adds no line.
            engineEvents.onUserOffline(9, Constants.USER_OFFLINE_DROPPED);
            engineEvents.onUserOffline(9, 2);
            // release runs while the recorder is still registered. The quit event after it is
            // still delivered, but with an empty channel, which gives the trailing space in
            // "offline 9 0 ".
            rtc.release();
            engineEvents.onUserOffline(9, Constants.USER_OFFLINE_QUIT);
        } finally {
            listener.removeListener(recorder);
        }
        assertEquals(List.of("joined room-7 7 30", "userJoined 9 room-7", "quality 9 1 2", "audio", "video",
                "banned room-7", "joinFailed room-7", "offline 9 1 room-7", "offline 9 0 "), recorder.events);
    }

    @Test
    public void laterInitsKeepTheFirstEngine() {
        RtcManager rtc = RtcManager.Companion.getIns();
        rtc.init(RuntimeEnvironment.getApplication(), "app-id", "1.0");
        RtcListener first = rtc.getListener();
        // The second init uses a different app id and version; both the manager's listener and the
        // engine's handler must still be the first ones.
        rtc.init(RuntimeEnvironment.getApplication(), "other-app-id", "2.0");
        assertSame(first, rtc.getListener());
        assertSame(first, RtcEngine.eventHandler());
    }

    @Test
    public void releaseBeforeInitOnlyLogs() {
        // A fresh instance, not getIns(), so the singleton initialised by the other tests does not
        // affect this check. ShadowLog captures the "RtcManager not init" line under the tag "[
        // RtcManager ]".
        RtcManager rtc = new RtcManager();
        rtc.release();
        assertNull(rtc.getListener());
        assertTrue(ShadowLog.getLogsForTag("[ RtcManager ]").stream()
                .anyMatch(log -> log.msg.equals("RtcManager not init")));
    }
}
