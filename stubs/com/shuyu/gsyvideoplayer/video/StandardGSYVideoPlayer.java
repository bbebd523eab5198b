// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer (the player library is not served): a plain
// view that keeps the video it was set up with and walks the player's states (normal, playing,
// paused) as it is started, paused and resumed; it decodes nothing. A start prepares and starts at
// once, with the subclass hooks of each step; the layout of getLayoutId() is inflated into it.
// A run reports playback progress through progress(), stand-in only.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;


public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected String mUrl;
    protected boolean mLooping;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    private GSYVideoProgressListener progressListener;

    protected final FrameLayout mThumbImageViewLayout;
    protected View mStartButton;
    private View thumbImageView;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        addView(titleTextView);
        addView(backButton);
        addView(fullscreenButton);
        mStartButton = new ImageView(context);
        addView(mStartButton);
        init(context);
    }

    /** Inflates the subclass's layout, if it has one, over the player's own views. */
    protected void init(Context context) {
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
    }

    public int getLayoutId() {
        return 0;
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
        mThumbImageViewLayout.removeAllViews();
        thumbImageView = view;
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public FrameLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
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
        prepareVideo();
        startAfterPrepared();
    }

    protected void prepareVideo() {
    }

    public void startAfterPrepared() {
        mCurrentState = CURRENT_STATE_PLAYING;
        GSYVideoManager.instance().setCurrent(this);
        changeUiToPlayingShow();
    }

    /** The subclass hooks of the player's UI: its states, taps, the network prompt and the surface. */
    protected void changeUiToNormal() {
    }

    protected void changeUiToPlayingShow() {
    }

    protected void updateStartImage() {
    }

    protected void onClickUiToggle(MotionEvent e) {
    }

    protected void touchDoubleUp(MotionEvent e) {
    }

    protected void showWifiDialog() {
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        StandardGSYVideoPlayer source = (StandardGSYVideoPlayer) from, copy = (StandardGSYVideoPlayer) to;
        copy.mUrl = source.mUrl;
        copy.mLooping = source.mLooping;
        copy.mCurrentState = source.mCurrentState;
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

    /** The shader the video is drawn through: the stand-in draws nothing. */
    public void setEffectFilter(GSYVideoGLView.ShaderInterface effectFilter) {
    }

}
