package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stands in for the old support library's NestedScrollView (not on Maven Central): the served refresh-layout-kernel
 * 2.1.0 checks views against it and flings it; the app uses AndroidX's, so none is one.
 */
public abstract class NestedScrollView extends FrameLayout {
    private NestedScrollView(Context context) {
        super(context);
    }

    public void fling(int velocityY) {
    }
}
