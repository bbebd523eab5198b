// Stands in for GSYVideoPlayer's GSYBaseVideoPlayer (the player library is not served): the full-screen
// and small-window copies of a player, each a new player of the same class given the first one's state
// through cloneParams; no window is opened for them.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    protected boolean mShowFullAnimation = true;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gives the copy [to] the state of [from]. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mShowFullAnimation = from.mShowFullAnimation;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return copy(context);
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return copy(getContext());
    }

    private GSYBaseVideoPlayer copy(Context context) {
        try {
            GSYBaseVideoPlayer to = getClass().getConstructor(Context.class).newInstance(context);
            cloneParams(this, to);
            return to;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
