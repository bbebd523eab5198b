package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stands in for the old support library's design CoordinatorLayout (not on Maven Central): the served
 * refresh-layout-kernel 2.1.0 checks parents against it; the app has none.
 */
public abstract class CoordinatorLayout extends ViewGroup {
    private CoordinatorLayout(Context context) {
        super(context);
    }
}
