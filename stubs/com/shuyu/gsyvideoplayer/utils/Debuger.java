// Stands in for GSYVideoPlayer's Debuger (the player library is not served): its messages go to the log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String message) {
        Log.d("GSYVideoPlayer", message);
    }
}
