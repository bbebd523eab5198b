// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer (the player library is not served): a plain
// view that keeps the video it was set up with and walks the player's states (normal, playing,
// paused) as it is started, paused and resumed; it decodes nothing. A run reports playback
// progress through progress(), stand-in only.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected String mUrl;
    protected boolean mLooping;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    private GSYVideoProgressListener progressListener;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void startPlayLogic() {
        mCurrentState = CURRENT_STATE_PLAYING;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) mCurrentState = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) mCurrentState = CURRENT_STATE_PLAYING;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    /** Stand-in only: plays a progress report of the video to its listener. */
    public void progress(long progress, long currentPosition, long duration) {
        if (progressListener != null) progressListener.onProgress(progress, 0, currentPosition, duration);
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
    }
}
