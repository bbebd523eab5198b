// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer (the player library is not served): a plain
// view that keeps the video it was set up with and walks the player's states (normal, playing,
// paused) as it is started, paused and resumed; it decodes nothing. A run reports playback
// progress through progress(), stand-in only.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import fa.VideoManager;

public class StandardGSYVideoPlayer extends GSYVideoView {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected String mUrl;
    protected boolean mLooping;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    private GSYVideoProgressListener progressListener;

    private final FrameLayout thumbImageViewLayout;
    private View thumbImageView;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageViewLayout = new FrameLayout(context);
        addView(thumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        addView(titleTextView);
        addView(backButton);
        addView(fullscreenButton);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The video's length; nothing is decoded, so it is not known. */
    public long getDuration() {
        return 0;
    }

    /** The cover shown over the video. */
    public void setThumbImageView(View view) {
        thumbImageViewLayout.removeAllViews();
        thumbImageView = view;
        thumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public FrameLayout getThumbImageViewLayout() {
        return thumbImageViewLayout;
    }

    public boolean isLooping() {
        return mLooping;
    }

    /** Where playback is; nothing is decoded, so it stays at the start. */
    public long getCurrentPositionWhenPlaying() {
        return 0;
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
        VideoManager.getInstance().setCurrent(this);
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

    private GSYVideoGLView.ShaderInterface effectFilter;

    /** The shader the video is drawn through (kept: the stand-in draws nothing). */
    public void setEffectFilter(GSYVideoGLView.ShaderInterface effectFilter) {
        this.effectFilter = effectFilter;
    }

    public GSYVideoGLView.ShaderInterface getEffectFilter() {
        return effectFilter;
    }
}
