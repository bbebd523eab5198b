// Stand-in for io.agora.rtc.Constants (Agora RTC SDK 3.x, not runnable here): the user-offline reasons
// RtcListener reads, with the SDK's values.
package io.agora.rtc;

public class Constants {
    public static final int USER_OFFLINE_QUIT = 0;
    public static final int USER_OFFLINE_DROPPED = 1;
}
