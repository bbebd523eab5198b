package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stands in for the old support library's RecyclerView (not on Maven Central): the served refresh-layout-kernel
 * 2.1.0 checks views against it and flings it; the app uses AndroidX's, so none is one.
 */
public abstract class RecyclerView extends ViewGroup {
    private RecyclerView(Context context) {
        super(context);
    }

    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}
