// Stand-in for io.agora.rtc.video.VideoCanvas (Agora RTC SDK 3.x, not runnable here): the type
// RtcEngine.setupLocalVideo and setupRemoteVideo take (the view, render mode and uid); RtcManager
// passes null to clear the local view.
package io.agora.rtc.video;

public class VideoCanvas {
    public android.view.View view;
    public int renderMode;
    public int uid;

    public VideoCanvas() {
    }

    public VideoCanvas(android.view.View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
