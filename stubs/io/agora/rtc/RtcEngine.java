// Stand-in for io.agora.rtc.RtcEngine (Agora RTC SDK 3.x, a native audio/video engine that cannot run
// here): create returns an engine that accepts the calls RtcManager makes; the handler passed to
// create is kept, so a run can play the engine's events through it.
package io.agora.rtc;

import android.content.Context;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static IRtcEngineEventHandler handler;

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        RtcEngine.handler = handler;
        return new RtcEngine();
    }

    /** Stand-in only (not in the SDK): the handler given to the last create, to play engine events through. */
    public static synchronized IRtcEngineEventHandler eventHandler() {
        return handler;
    }

    public int enableVideo() { return 0; }

    public int enableAudio() { return 0; }

    public int enableDualStreamMode(boolean enabled) { return 0; }

    public int enableFaceDetection(boolean enable) { return 0; }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) { return 0; }

    public int adjustRecordingSignalVolume(int volume) { return 0; }

    public int adjustPlaybackSignalVolume(int volume) { return 0; }

    public int setEnableSpeakerphone(boolean enabled) { return 0; }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }

    public int setupLocalVideo(VideoCanvas local) { return 0; }

    public int leaveChannel() {
        channel = null;
        IRtcEngineEventHandler events = eventHandler();
        if (events != null) events.onLeaveChannel(null);
        return 0;
    }

    // The call's part: the channel, mute and camera state the engine is told (read back through
    // the stand-in-only getters below); joining reports success to the handler, as the engine does.
    private String channel;
    private boolean localVideoMuted;
    private boolean localAudioMuted;
    private boolean frontCamera = true;

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        channel = channelName;
        IRtcEngineEventHandler events = eventHandler();
        if (events != null) events.onJoinChannelSuccess(channelName, uid, 0);
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) { localVideoMuted = muted; return 0; }

    public int muteLocalAudioStream(boolean muted) { localAudioMuted = muted; return 0; }

    public int switchCamera() { frontCamera = !frontCamera; return 0; }

    public int startPreview() { return 0; }

    public int setupRemoteVideo(VideoCanvas remote) { return 0; }

    public static android.view.TextureView CreateTextureView(Context context) {
        return new android.view.TextureView(context);
    }

    /** Stand-in only: the channel joined, null when none. */
    public String channel() { return channel; }

    /** Stand-in only. */
    public boolean localVideoMuted() { return localVideoMuted; }

    /** Stand-in only. */
    public boolean localAudioMuted() { return localAudioMuted; }

    /** Stand-in only. */
    public boolean frontCamera() { return frontCamera; }
}
