// Stand-in for io.agora.rtc.video.VideoCanvas (Agora RTC SDK 3.x, not runnable here): the type
// RtcEngine.setupLocalVideo takes; RtcManager passes null to clear the local view.
package io.agora.rtc.video;

public class VideoCanvas {
}
