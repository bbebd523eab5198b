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

    public int leaveChannel() { return 0; }
}
