// Stand-in for io.agora.rtc.IRtcEngineEventHandler (Agora RTC SDK 3.x, not runnable here): the engine
// event callbacks RtcListener overrides, each doing nothing unless overridden.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class RtcStats {
    }

    public void onConnectionStateChanged(int state, int reason) { }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) { }

    public void onLeaveChannel(RtcStats stats) { }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) { }

    public void onUserJoined(int uid, int elapsed) { }

    public void onUserMuteAudio(int uid, boolean muted) { }

    public void onUserMuteVideo(int uid, boolean muted) { }

    public void onUserOffline(int uid, int reason) { }
}
