// Stands in for GSYVideoPlayer's GSYVideoView (the player library is not served): the player
// states that the screens compare against, and its context.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }
}
